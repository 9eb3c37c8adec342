/*
 * Gson model for a response holding two news lists, read from the "Highlights" and
 * "HighlightsHistory" keys; a list stays null when its key is absent.
 */
package pt.sapo.mobile.android.newsstand.data.helpers.serializer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity;

public class NewsObject {

    @SerializedName("Highlights")
    @Expose
    private List<NewsEntity> newsHighlights;
    @SerializedName("HighlightsHistory")
    @Expose
    private List<NewsEntity> newsHighlightsHistory;

    public List<NewsEntity> getNewsHighlights() {
        return newsHighlights;
    }

    public void setNewsHighlights(List<NewsEntity> newsHighlights) {
        this.newsHighlights = newsHighlights;
    }

    public List<NewsEntity> getNewsHighlightsHistory() {
        return newsHighlightsHistory;
    }

    public void setNewsHighlightsHistory(List<NewsEntity> newsHighlightsHistory) {
        this.newsHighlightsHistory = newsHighlightsHistory;
    }
}
