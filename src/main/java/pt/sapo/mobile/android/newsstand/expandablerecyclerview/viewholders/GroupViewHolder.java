package pt.sapo.mobile.android.newsstand.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import pt.sapo.mobile.android.newsstand.expandablerecyclerview.listeners.OnGroupClickListener;

public abstract class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  public GroupViewHolder(View itemView) {
    super(itemView);
    // The whole row is the click target, and clicks go on to the group click listener.
    itemView.setOnClickListener(this);
  }

  private OnGroupClickListener listener;

  @Override
  public void onClick(View v) {
    // Clicks before a listener is set are dropped, and the listener's return value is ignored.
    if (listener != null) {
      // This can be RecyclerView.NO_POSITION (-1) while adapter updates are pending; it is passed
      // on unchecked.
      listener.onGroupClick(getAdapterPosition());
    }
  }

  /**
   *
   * Allow for the {@link ExpandableGroup} associated with this
   * ViewHolder can be expanded and have its sublevel shown to the user.
   *
   * @param listener Listener to notify when the group is clicked
   */
  public void setOnGroupClickListener(OnGroupClickListener listener) {
    this.listener = listener;
  }

  /**
   * Callback triggered when the {@link ExpandableRecyclerViewAdapter}
   * associated with this ViewHolder expands its group
   */
  public void expand() {
    // no-op
  }

  /**
   * Callback triggered when the {@link ExpandableRecyclerViewAdapter}
   * associated with this ViewHolder collapses its group
   */
  public void collapse() {
    // no-op
  }
}
