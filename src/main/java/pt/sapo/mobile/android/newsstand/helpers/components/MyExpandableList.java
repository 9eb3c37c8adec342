/*
 * Subclasses the library's ExpandableList, handing the group list straight to the superclass
 * without adding behaviour.
 */
package pt.sapo.mobile.android.newsstand.helpers.components;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableList;

import java.util.List;

public class MyExpandableList extends ExpandableList {

    public MyExpandableList(List<? extends ExpandableGroup> groups) {
        super(groups);
    }
}
