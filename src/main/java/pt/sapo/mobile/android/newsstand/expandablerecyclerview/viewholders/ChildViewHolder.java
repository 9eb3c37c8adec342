/*
 * A plain RecyclerView.ViewHolder for child rows, adding nothing beyond holding the item view.
 */
package pt.sapo.mobile.android.newsstand.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {
  public ChildViewHolder(View itemView) {
    super(itemView);
  }
}
