/*
 * Gson model for one headline in search results: every HeadLinesEntity field plus the newspaper it
 * belongs to, read from the "Newspaper" key, and declared Serializable.
 */
package pt.sapo.mobile.android.newsstand.data.helpers.serializer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.HeadLinesEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;

public class SearchHeadlines extends HeadLinesEntity implements Serializable{
    @Expose
    @SerializedName("Newspaper")
    private NewspaperEntity newspaper;

    public NewspaperEntity getNewspaper() {
        return newspaper;
    }

    public void setNewspaper(NewspaperEntity newspaper) {
        this.newspaper = newspaper;
    }


}
