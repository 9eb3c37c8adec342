/*
 * Model of a country that Gson fills from the exposed fields: id, name, content providers and
 * three category lists. The selected flag and configurationId carry no Gson annotations and are
 * set only through code. The addAll methods create their list when it is missing and append to it,
 * so repeated calls add up. The setters replace the list reference outright.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CountryEntity {

    /**
     * Holds this class's simple name.
     */
    public final static String TAG = CountryEntity.class.getSimpleName();

    @Expose
    @SerializedName("Id")
    private String id;
    @Expose
    @SerializedName("Name")
    private String name;
    /**
     * Not read from JSON; it stays false until setSelected is called.
     */
    private boolean selected;
    @Expose
    @SerializedName("CpIds")
    protected List<CountryContentProvidersEntity> contentProviders;

    /**
     * Not mapped from JSON; it is set only through setConfigurationId.
     */
    private String configurationId;
    @Expose
    @SerializedName("CoverCategories")
    protected List<NewspaperCategoryEntity> coverCategories;

    @Expose
    @SerializedName("NewsCategories")
    private List<NewsCategoryEntity> newsCategories;

    @Expose
    @SerializedName("SearchCategories")
    private List<SearchCategoryEntity> searchCategories;

    /**
     * Sets only three fields. Every list stays null until Gson fills it or a setter or addAll
     * runs, so the list getters can return null.
     */
    public CountryEntity(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<CountryContentProvidersEntity> getContentProviders() {
        return contentProviders;
    }

    public void setContentProviders(List<CountryContentProvidersEntity> contentProviders) {
        this.contentProviders = contentProviders;
    }
    public List<NewspaperCategoryEntity> getCoverCategories() {
        return coverCategories;
    }

    public void setCoverCategories(List<NewspaperCategoryEntity> coverCategories) {
        this.coverCategories = coverCategories;
    }

    /**
     * Creates an ArrayList if none exists, then appends. For example, calls with [a] and then [b]
     * leave [a, b]. A null argument makes addAll throw NullPointerException.
     */
    public void addAllCoverCategories(List<NewspaperCategoryEntity> coverCategories) {
       if(this.coverCategories == null) this.coverCategories = new ArrayList<>();
       this.coverCategories.addAll(coverCategories);
    }

    /**
     * Same lazy create-then-append as addAllCoverCategories, applied to the news list.
     */
    public void addAllNewsCategories(List<NewsCategoryEntity> newsCategories) {
       if(this.newsCategories == null) this.newsCategories = new ArrayList<>();
       this.newsCategories.addAll(newsCategories);
    }

    /**
     * Same lazy create-then-append, applied to the search list.
     */
    public void addAllSearchCategories(List<SearchCategoryEntity> searchCategories) {
       if(this.searchCategories == null) this.searchCategories = new ArrayList<>();
       this.searchCategories.addAll(searchCategories);
    }

    public List<NewsCategoryEntity> getNewsCategories() {
        return newsCategories;
    }

    public void setNewsCategories(List<NewsCategoryEntity> newsCategories) {
        this.newsCategories = newsCategories;
    }

    public List<SearchCategoryEntity> getSearchCategories() {
        return searchCategories;
    }

    public void setSearchCategories(List<SearchCategoryEntity> searchCategories) {
        this.searchCategories = searchCategories;
    }

    public String getConfigurationId() {
        return configurationId;
    }

    public void setConfigurationId(String configurationId) {
        this.configurationId = configurationId;
    }
}
