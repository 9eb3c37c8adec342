/*
 * Callbacks told when a given ExpandableGroup expands or collapses, receiving the group object
 * instead of positions.
 */
package pt.sapo.mobile.android.newsstand.expandablerecyclerview.listeners;

import pt.sapo.mobile.android.newsstand.expandablerecyclerview.models.ExpandableGroup;

public interface GroupExpandCollapseListener {
  void onGroupExpanded(ExpandableGroup group);
  void onGroupCollapsed(ExpandableGroup group);
}
