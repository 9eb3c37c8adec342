/*
 * Models one newspaper category as an expandable group whose children are its subcategories. It
 * also carries the category's own operation, named request and icon name, so a group row can be
 * drawn with its icon and, when it has no subcategories, selected as a whole.
 */
package pt.sapo.mobile.android.newsstand.appwidget.config.newspaper;

import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperSubCategoryEntity;
import pt.sapo.mobile.android.newsstand.expandablerecyclerview.models.ExpandableGroup;

public class CategoryGroup extends ExpandableGroup<NewspaperSubCategoryEntity> {

    private String operation;
    private String namedRequest;
    private String iconImageName;

    /**
     * Title and children go to ExpandableGroup. An empty items list yields a row with no arrow
     * that reports itself when clicked.
     */
    public CategoryGroup(String title, String operation, String namedRequest, String iconImageName, List<NewspaperSubCategoryEntity> items) {
        super(title, items);
        this.operation = operation;
        this.namedRequest = namedRequest;
        this.iconImageName = iconImageName;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getNamedRequest() {
        return namedRequest;
    }

    public void setNamedRequest(String namedRequest) {
        this.namedRequest = namedRequest;
    }

    public String getIconImageName() {
        return iconImageName;
    }

    public void setIconImageName(String iconImageName) {
        this.iconImageName = iconImageName;
    }
}
