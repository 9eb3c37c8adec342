/*
 * Holds a gallery's title and photo list, read from the JSON keys "Title" and "Photos". @Expose
 * marks both fields for Gson builders that skip unmarked ones.
 */
package pt.sapo.mobile.android.newsstand.data.helpers.serializer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.PhotoEntity;

/**
 * A photo gallery of a news item; its photos are stored in the Gallery table.
 */
public class Gallery implements Serializable {
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Photos")
    private List<PhotoEntity> photos;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, so changing it changes this gallery.
     */
    public List<PhotoEntity> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoEntity> photos) {
        this.photos = photos;
    }
}
