/*
 * Category tree node read from JSON through Gson. Each node can hold child nodes of the same type
 * in subCategories. It implements Parcelable so a whole tree can travel between Android
 * components: writeToParcel writes a fixed field order, and the Parcel constructor, reached
 * through CREATOR, reads it back in that same order. isSelected is plain UI state and is not
 * parcelled.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NewspaperSubCategoryEntity implements Parcelable {

    public static final String TAG = "CountryEntity";

    /**
     * CREATOR is also passed to createTypedArrayList in the constructor, so nested subcategories
     * are rebuilt recursively with it.
     */
    public static final Creator<NewspaperSubCategoryEntity> CREATOR = new Creator<NewspaperSubCategoryEntity>() {
        @Override
        public NewspaperSubCategoryEntity createFromParcel(Parcel in) {
            return new NewspaperSubCategoryEntity(in);
        }

        @Override
        public NewspaperSubCategoryEntity[] newArray(int size) {
            return new NewspaperSubCategoryEntity[size];
        }
    };

    @SerializedName("Title")
    @Expose
    private String title;

    @SerializedName("Operation")
    @Expose
    private String operation = "";

    @SerializedName("NamedRequest")
    @Expose
    private String namedRequest = "";

    @SerializedName("SubCategories")
    @Expose
    private List<NewspaperSubCategoryEntity> subCategories;

    private String categoryId;

    private String countryId;

    private String parent;

    private boolean isSelected;

    /**
     * Gson and callers use this constructor; all fields start at their declared defaults.
     */
    public NewspaperSubCategoryEntity() {
    }

    /**
     * The reads must keep the exact order of writeToParcel: title, operation, namedRequest,
     * categoryId, countryId, parent, then the child list. Adding or moving a field on one side
     * only would shift every value after it.
     */
    protected NewspaperSubCategoryEntity(Parcel in) {
        this.title = in.readString();
        this.operation = in.readString();
        final String namedRequest = in.readString();
        // A null namedRequest or countryId is turned into "", so these two never come back as null
        // after unparcelling. The other strings can still be null.
        this.namedRequest = namedRequest == null ? "" : namedRequest;
        this.categoryId = in.readString();
        final String countryId = in.readString();
        this.countryId = countryId == null ? "" : countryId;
        this.parent = in.readString();
        // If the list was null when written, writeTypedList records that and createTypedArrayList
        // returns null, so subCategories may be null after unparcelling.
        this.subCategories = in.createTypedArrayList(CREATOR);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.operation);
        dest.writeString(this.namedRequest);
        dest.writeString(this.categoryId);
        dest.writeString(this.countryId);
        dest.writeString(this.parent);
        dest.writeTypedList(this.subCategories);
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getOperation() {
        return this.operation;
    }

    public void setOperation(final String operation) {
        this.operation = operation;
    }

    public String getNamedRequest() {
        return this.namedRequest;
    }

    public void setNamedRequest(final String namedRequest) {
        this.namedRequest = namedRequest;
    }

    public List<NewspaperSubCategoryEntity> getSubCategories() {
        return this.subCategories;
    }

    public void setSubCategories(final List<NewspaperSubCategoryEntity> subCategories) {
        this.subCategories = subCategories;
    }

    public void addSubCategories(final NewspaperSubCategoryEntity subCategoryEntities) {
        // The list is created on first add, so callers can add children to a node whose list Gson
        // left null.
        if (this.subCategories == null) {
            this.subCategories = new ArrayList<>();
        }

        this.subCategories.add(subCategoryEntities);
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(final String categoryId) {
        this.categoryId = categoryId;
    }

    public String getParent() {
        return this.parent;
    }

    public void setParent(final String parent) {
        this.parent = parent;
    }

    public String getCountryId() {
        return this.countryId;
    }

    public void setCountryId(final String countryId) {
        this.countryId = countryId;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setSelected(final boolean selected) {
        this.isSelected = selected;
    }

}
