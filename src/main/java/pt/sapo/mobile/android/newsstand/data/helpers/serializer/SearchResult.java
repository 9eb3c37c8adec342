/*
 * Gson model for a search response that groups three result lists: news from "news", newspapers
 * from "newspapers", and headlines with their newspaper from "headlines". A missing key leaves its
 * list null rather than empty.
 */
package pt.sapo.mobile.android.newsstand.data.helpers.serializer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;

public class SearchResult {

    @SerializedName("news")
    @Expose
    private List<NewsEntity> newsList;
    @SerializedName("newspapers")
    @Expose
    private List<NewspaperEntity> newspaperList;
    /**
     * Elements are SearchHeadlines rather than plain headline entities, so each one carries its
     * own newspaper.
     */
    @SerializedName("headlines")
    @Expose
    private List<SearchHeadlines> newspaperHeadLines;

    public List<NewsEntity> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsEntity> newsList) {
        this.newsList = newsList;
    }

    public List<SearchHeadlines> getNewspaperHeadLines() {
        return newspaperHeadLines;
    }

    public void setNewspaperHeadLines(List<SearchHeadlines> newspaperHeadLines) {
        this.newspaperHeadLines = newspaperHeadLines;
    }

    public List<NewspaperEntity> getNewspaperList() {
        return newspaperList;
    }

    public void setNewspaperList(List<NewspaperEntity> newspaperList) {
        this.newspaperList = newspaperList;
    }
}
