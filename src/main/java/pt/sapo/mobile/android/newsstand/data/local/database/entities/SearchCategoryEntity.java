/*
 * Search category read from JSON through Gson. A single category carries a general namedRequest
 * plus separate request names for searching headlines, news and publications. countryId is not
 * mapped from JSON and is set locally through its setter.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchCategoryEntity {

    public static final String TAG = "CountryEntity";

    @SerializedName("Title")
    @Expose
    private String title;

    @SerializedName("Operation")
    @Expose
    private String operation;

    /**
     * Only namedRequest defaults to ""; the three search request names and operation stay null
     * when the JSON omits them.
     */
    @SerializedName("NamedRequest")
    @Expose
    private String namedRequest = "";

    @SerializedName("NamedRequestSearchHeadlines")
    @Expose
    private String namedRequestSearchHeadlines;

    @SerializedName("NamedRequestSearchNews")
    @Expose
    private String namedRequestSearchNews;

    @SerializedName("NamedRequestSearchPublications")
    @Expose
    private String namedRequestSearchPublications;

    /**
     * Not annotated, so Gson does not fill it from the response key set; app code assigns the
     * country.
     */
    private String countryId;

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

    public String getNamedRequestSearchNews() {
        return this.namedRequestSearchNews;
    }

    public void setNamedRequestSearchNews(final String namedRequestSearchNews) {
        this.namedRequestSearchNews = namedRequestSearchNews;
    }

    public String getNamedRequestSearchHeadlines() {
        return this.namedRequestSearchHeadlines;
    }

    public void setNamedRequestSearchHeadlines(final String namedRequestSearchHeadlines) {
        this.namedRequestSearchHeadlines = namedRequestSearchHeadlines;
    }

    public String getNamedRequestSearchPublications() {
        return this.namedRequestSearchPublications;
    }

    public void setNamedRequestSearchPublications(final String namedRequestSearchPublications) {
        this.namedRequestSearchPublications = namedRequestSearchPublications;
    }

    public String getCountryId() {
        return this.countryId;
    }

    public void setCountryId(final String countryId) {
        this.countryId = countryId;
    }

    public String getNamedRequest() {
        return this.namedRequest;
    }

    public void setNamedRequest(final String namedRequest) {
        this.namedRequest = namedRequest;
    }

}
