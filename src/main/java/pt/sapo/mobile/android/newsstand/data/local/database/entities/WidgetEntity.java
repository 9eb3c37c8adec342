/*
 * Configuration of one app widget, keyed by the int id. It holds a title, category and section,
 * two named requests and an operation. The three Gson-named fields map from JSON keys; the rest
 * are set through the constructors or setters.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.entities;

import com.google.gson.annotations.SerializedName;

public class WidgetEntity {

    @SerializedName("Title")
    private String title;

    @SerializedName("Category")
    private String category;

    @SerializedName("Section")
    private String section;

    private String namedRequest = "";

    /**
     * A second named request kept alongside namedRequest; both default to "".
     */
    private String namedRequest1 = "";

    private String operation = "";

    public int id;

    /**
     * Parameter order is id, section, category, title, unlike the field order, so callers must
     * pass section before category and title.
     */
    public WidgetEntity(int id, String section, String category, String title, String namedRequest, String namedRequest1, String operation) {
        this.id = id;
        this.section = section;
        this.title = title;
        this.namedRequest = namedRequest;
        this.namedRequest1 = namedRequest1;
        this.operation = operation;
        this.category = category;
    }

    /**
     * Only the id is set; title, category and section stay null, and the named requests and
     * operation stay "".
     */
    public WidgetEntity(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getNamedRequest() {
        return this.namedRequest;
    }

    public void setNamedRequest(final String namedRequest) {
        this.namedRequest = namedRequest;
    }

    public String getOperation() {
        return this.operation;
    }

    public void setOperation(final String operation) {
        this.operation = operation;
    }

    public String getSection() {
        return this.section;
    }

    public void setSection(final String section) {
        this.section = section;
    }

    public String getNamedRequest1() {
        return namedRequest1;
    }

    public void setNamedRequest1(final String namedRequest1) {
        this.namedRequest1 = namedRequest1;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(final String category) {
        this.category = category;
    }
}
