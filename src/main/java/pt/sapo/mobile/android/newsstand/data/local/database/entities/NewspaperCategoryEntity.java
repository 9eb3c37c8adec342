/*
 * Room row of the `newspapercategories` table. Each row is keyed by country id plus title and tied
 * to a country id by a foreign key that cascades on delete. Gson fills the title, operation, named
 * request, icon name and sub-categories from JSON. Room stores only country_id, title and
 * selected, because the rest are marked @Ignore. Sub-categories are held only in memory, and
 * addSubCategory creates the list when it is first needed. The class also defines constants for
 * named requests and icon names.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.entities;

import static androidx.room.ForeignKey.CASCADE;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Entity(tableName = "newspapercategories",
        primaryKeys = {"country_id", "title"},
        foreignKeys = @ForeignKey(entity = CountryEntity.class,
                parentColumns = "id",
                childColumns = "country_id",
                onDelete = CASCADE))
public class NewspaperCategoryEntity  implements Category {

    // Holds CountryEntity's simple name, not this class's.
    public final static String TAG = CountryEntity.class.getSimpleName();


    @NonNull
    @ColumnInfo(name = "country_id")
    private String countryId;


    @Expose
    @SerializedName("Title")
    @NonNull
    private String title;
    // Stored as a column and not read from JSON, so it stays false until setSelected is called.
    private boolean selected;
    // Fixed named-request values kept as constants.
    public static final String NAMED_REQUEST_CATEGORIES = "internal_ref_categories";
    public static final String NAMED_REQUEST_FAVORITES = "internal_ref_favorites";
    // Fixed icon names kept as constants.
    public static final String IC_CAT_BANCA_REVISTAS = "ic_cat_banca_revistas";
    public static final String IC_CAT_BANCA_GENERALISTA = "ic_cat_banca_generalista";
    public static final String IC_CAT_BANCA_ECONOMIA = "ic_cat_banca_economia";
    public static final String IC_CAT_BANCA_DESPORTO = "ic_cat_banca_desporto";
    public static final String IC_CAT_BANCA_LOCAL = "ic_cat_banca_local";
    public static final String IC_CAT_BANCA_LUSOFONIA = "ic_cat_banca_lusofonia";
    public static final String IC_CAT_BANCA_INTERNACIONAL = "ic_cat_banca_internacional";
    public static final String IC_CAT_BANCA_FAVORITOS = "ic_cat_banca_favoritos";
    public static final String IC_CATEGORIES_ICON = "ic_categories_icon";

    // These @Ignore fields start as "" so an entity built by Room through the no-arg constructor
    // returns empty strings, not null.
    @SerializedName("Operation")
    @Expose
    @Ignore
    private String operation = "";
    @SerializedName("NamedRequest")
    @Expose
    @Ignore
    private String namedRequest = "";
    @SerializedName("IconImageName")
    @Expose
    @Ignore
    private String iconImageName = "";

    // Filled by Gson from "SubCategories" and never stored by Room, so it is null on rows read
    // from the database.
    @SerializedName("SubCategories")
    @Expose
    @Ignore
    private List<NewspaperSubCategoryEntity> subCategories;
    // Used when neither Room nor Gson passes arguments, so the key fields stay null until set.
    public NewspaperCategoryEntity() {};

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    @Nullable
    public String getNamedRequest() {
        return namedRequest;
    }

    public void setNamedRequest(@Nullable String  namedRequest) {
        this.namedRequest = namedRequest;
    }

    public String getIconImageName() {
        return iconImageName;
    }

    public void setIconImageName(String iconImageName) {
        this.iconImageName = iconImageName;
    }

    public List<NewspaperSubCategoryEntity> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<NewspaperSubCategoryEntity> subCategories) {
        this.subCategories = subCategories;
    }

    // Creates the list on first use and then appends. For example, two calls on a fresh entity
    // leave a list of two. Unlike the setter, it never replaces an existing list.
    public void addSubCategory(NewspaperSubCategoryEntity newspaperSubCategoryEntity) {

        if (this.subCategories == null) this.subCategories = new ArrayList<>();
        this.subCategories.add(newspaperSubCategoryEntity);

    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    // Implements Category's isSelected from the stored column.
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
