/*
 * Read-only view of a category that both category entities implement.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.entities;

public interface Category {
    public String getTitle();
    public String getNamedRequest();
    public String getIconImageName();
    public boolean isSelected();
}
