package pt.sapo.mobile.android.newsstand.expandablerecyclerview.models;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The groups and which of them are expanded, seen as one flat list of rows: each group's row,
 * followed by its children's rows while it is expanded.
 */
public class ExpandableList {
  public List<? extends ExpandableGroup> groups;
  // Kept by group rather than by index, so replacing groups leaves the new ones collapsed.
  private final Set<ExpandableGroup> expandedGroups = new HashSet<>();

  public ExpandableList(List<? extends ExpandableGroup> groups) {
    this.groups = groups;
  }

  public boolean isGroupExpanded(int groupIndex) {
    return expandedGroups.contains(groups.get(groupIndex));
  }

  public void setGroupExpanded(int groupIndex, boolean expanded) {
    if (expanded) {
      expandedGroups.add(groups.get(groupIndex));
    } else {
      expandedGroups.remove(groups.get(groupIndex));
    }
  }

  private int getVisibleRowCount(int groupIndex) {
    return isGroupExpanded(groupIndex) ? groups.get(groupIndex).getItemCount() + 1 : 1;
  }

  public int getVisibleItemCount() {
    int count = 0;
    for (int i = 0; i < groups.size(); i++) {
      count += getVisibleRowCount(i);
    }
    return count;
  }

  /**
   * The group index and child index of a flat position; the child index is -1 for a group row.
   */
  public int[] getUnflattenedPosition(int flatPos) {
    int row = flatPos;
    for (int i = 0; i < groups.size(); i++) {
      int rows = getVisibleRowCount(i);
      if (row < rows) {
        return new int[]{i, row - 1};
      }
      row -= rows;
    }
    throw new IndexOutOfBoundsException("Unknown position " + flatPos);
  }

  /**
   * The flat position of a group's row.
   */
  public int getFlattenedGroupIndex(int groupIndex) {
    int flatPos = 0;
    for (int i = 0; i < groupIndex; i++) {
      flatPos += getVisibleRowCount(i);
    }
    return flatPos;
  }
}
