/*
 * Callbacks reporting a group's expansion or collapse by flat position and group index.
 */
package pt.sapo.mobile.android.newsstand.expandablerecyclerview.listeners;

public interface ExpandCollapseListener {
  void onGroupExpanded(int flatPos, int groupIndex);
  void onGroupCollapsed(int flatPos, int groupIndex);
}
