package pt.sapo.mobile.android.newsstand.ui.components;

import java.util.List;

import pt.sapo.mobile.android.newsstand.expandablerecyclerview.models.ExpandableGroup;
import pt.sapo.mobile.android.newsstand.expandablerecyclerview.models.ExpandableList;

/**
 * The type Expandable list.
 */
public class MyExpandableList extends ExpandableList {
    /**
     * Instantiates a new Expandable list.
     *
     * @param groups the groups
     */
    public MyExpandableList(List<? extends ExpandableGroup> groups) {
        // Passes the groups straight to ExpandableList; this subclass adds no state or behaviour
        // of its own.
        super(groups);
    }
}
