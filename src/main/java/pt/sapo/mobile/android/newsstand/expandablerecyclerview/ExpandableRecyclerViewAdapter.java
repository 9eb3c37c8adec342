/*
 * Adapts an ExpandableList to RecyclerView. Adapter positions are flat row positions, and
 * expandableList maps each one to a group index and a child index, with -1 marking a group row;
 * view types, binding and clicks all use that mapping. Group holders get this adapter as their
 * click listener. onGroupClick flips the group's state in expandableList, then onGroupExpanded or
 * onGroupCollapsed tell RecyclerView that the group row changed and that the child rows after it
 * were inserted or removed.
 */
package pt.sapo.mobile.android.newsstand.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pt.sapo.mobile.android.newsstand.expandablerecyclerview.listeners.ExpandCollapseListener;
import pt.sapo.mobile.android.newsstand.expandablerecyclerview.listeners.OnGroupClickListener;
import pt.sapo.mobile.android.newsstand.expandablerecyclerview.models.ExpandableGroup;
import pt.sapo.mobile.android.newsstand.expandablerecyclerview.models.ExpandableList;
import pt.sapo.mobile.android.newsstand.expandablerecyclerview.viewholders.ChildViewHolder;
import pt.sapo.mobile.android.newsstand.expandablerecyclerview.viewholders.GroupViewHolder;

/**
 * Shows each group as a row, followed by its children's rows while it is expanded. A click on a
 * group row expands or collapses it.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ExpandCollapseListener, OnGroupClickListener {

  /**
   * View type codes returned by getItemViewType and received by onCreateViewHolder; GROUP is also
   * used as the change payload.
   */
  public static final int CHILD = 1;
  public static final int GROUP = 2;

  /**
   * Holds the expanded state that getItemCount, getItemViewType and binding all read, so it must
   * change before any notification.
   */
  protected ExpandableList expandableList;

  public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
    this.expandableList = new ExpandableList(groups);
  }

  public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

  public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

  public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

  public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Only group holders are wired to this adapter for clicks; any other viewType builds a child
    // holder.
    if (viewType == GROUP) {
      GVH holder = onCreateGroupViewHolder(parent, viewType);
      holder.setOnGroupClickListener(this);
      return holder;
    }
    return onCreateChildViewHolder(parent, viewType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Example: group A has 2 items and is expanded, group B follows. Flat 0 gives {0,-1} for A's
    // row, flat 1 and 2 give {0,0} and {0,1} for A's children, and flat 3 gives {1,-1} for B's
    // row.
    int[] groupAndChild = expandableList.getUnflattenedPosition(position);
    ExpandableGroup group = expandableList.groups.get(groupAndChild[0]);
    if (groupAndChild[1] < 0) {
      onBindGroupViewHolder((GVH) holder, position, group);
      // A recycled row shows the state of the group it now holds.
      if (expandableList.isGroupExpanded(groupAndChild[0])) {
        ((GVH) holder).expand();
      } else {
        ((GVH) holder).collapse();
      }
    } else {
      onBindChildViewHolder((CVH) holder, position, group, groupAndChild[1]);
    }
  }

  @Override
  public int getItemCount() {
    return expandableList.getVisibleItemCount();
  }

  @Override
  public int getItemViewType(int position) {
    return expandableList.getUnflattenedPosition(position)[1] < 0 ? GROUP : CHILD;
  }

  /**
   * Expands or collapses the group at flatPos; returns whether it is expanded now.
   */
  @Override
  public boolean onGroupClick(int flatPos) {
    // getUnflattenedPosition(-1) would return group 0 instead of failing, so an unbound position
    // must be caught here, or the first group would toggle.
    if (flatPos == RecyclerView.NO_POSITION) {
      return false;
    }
    int groupIndex = expandableList.getUnflattenedPosition(flatPos)[0];
    boolean expand = !expandableList.isGroupExpanded(groupIndex);
    // The state flips first, so the counts RecyclerView reads after the notifications below
    // already include or leave out the children.
    expandableList.setGroupExpanded(groupIndex, expand);
    if (expand) {
      onGroupExpanded(flatPos, groupIndex);
    } else {
      onGroupCollapsed(flatPos, groupIndex);
    }
    return expand;
  }

  @Override
  public void onGroupExpanded(int flatPos, int groupIndex) {
    // The payload rebinds the same group row, so its expand() runs on the row shown.
    notifyItemChanged(flatPos, GROUP);
    // The children sit directly after their group row. For a group of 3 items whose row is at flat
    // 4, rows 5 to 7 are inserted.
    notifyItemRangeInserted(flatPos + 1, expandableList.groups.get(groupIndex).getItemCount());
  }

  @Override
  public void onGroupCollapsed(int flatPos, int groupIndex) {
    notifyItemChanged(flatPos, GROUP);
    // The group's item count does not change on collapse, so this removes exactly the rows that
    // expanding inserted.
    notifyItemRangeRemoved(flatPos + 1, expandableList.groups.get(groupIndex).getItemCount());
  }
}
