/*
 * Room row of the `newscategories` table. Each row is keyed by country id plus title and tied to a
 * country id by a foreign key that cascades on delete. Only country_id, title and selected become
 * columns. Operation, the named requests and the icon name are marked @Ignore, so Gson can fill
 * them from JSON but Room does not store them. A row read back from the database therefore has
 * those fields at their "" defaults. The class also carries named-request and icon-name constants.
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

@Entity(tableName = "newscategories",
        primaryKeys = {"country_id", "title"},
        foreignKeys = @ForeignKey(entity = CountryEntity.class,
                parentColumns = "id",
                childColumns = "country_id",
                onDelete = CASCADE))
public class NewsCategoryEntity implements Category {

    // Holds CountryEntity's simple name, not this class's.
    public final static String TAG = CountryEntity.class.getSimpleName();

    @ColumnInfo(name = "country_id")
    @NonNull
    private String countryId;

    @Expose
    @SerializedName("Title")
    @NonNull
    private String title;
    // Stored as a column but not read from JSON, so it is false until setSelected is called.
    private boolean selected;
    // Fixed named-request values held as constants.
    public static final String NAMED_REQUEST_CATEGORIES = "internal_ref_categories";
    public static final String NAMED_REQUEST_FAVORITES = "internal_ref_favorites";
    public static final String NAMED_REQUEST_LATEST_ARTICLES = "PT_GetLatestArticles";

    // Fixed icon names held as constants alongside the named-request values.
    public static final String IC_CAT_NEWS_TECNOLOGIA = "ic_cat_noticias_tecnologia";
    public static final String IC_CAT_NEWS_ECONOMIA = "ic_cat_noticias_economia";
    public static final String IC_CAT_NEWS_VIDA = "ic_cat_noticias_vida";
    public static final String IC_CAT_NEWS_DESPORTO = "ic_cat_noticias_desporto";
    public static final String IC_CAT_NEWS_FAVORITOS = "ic_cat_noticias_favoritos";
    public static final String IC_CAT_NEWS_ATUALIDADE = "ic_cat_noticias_atualidade";
    public static final String IC_CAT_NEWS_ULTIMAS = "ic_cat_noticias_ultimas";

    // These @Ignore fields start as "" so their getters return empty rather than null on an entity
    // that Room builds through the no-arg constructor.
    @SerializedName("Operation")
    @Expose
    @Ignore
    private String operation = "";
    @SerializedName("NamedRequest")
    @Expose
    @Ignore
    private String namedRequest = "";
    @SerializedName("NamedRequestHistory")
    @Expose
    @Ignore
    private String namedRequestHistory = "";
    @SerializedName("IconImageName")
    @Expose
    @Ignore //Definimos a para que não seja tida nesta campo para a criação da tabela
    private String iconImageName = "";

    // Used when neither Room nor Gson passes arguments, so countryId, and title when JSON omits
    // it, stay null until set.
    public NewsCategoryEntity() {};

    // Implements Category's getTitle, backed by the key column.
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

    public String getNamedRequestHistory() {
        return namedRequestHistory;
    }

    public void setNamedRequestHistory(String  namedRequestHistory) {
        this.namedRequestHistory = namedRequestHistory;
    }

    // Implements Category's isSelected from the stored column.
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getIconImageName() {
        return iconImageName;
    }

    public void setIconImageName(String iconImageName) {
        this.iconImageName = iconImageName;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }
}
