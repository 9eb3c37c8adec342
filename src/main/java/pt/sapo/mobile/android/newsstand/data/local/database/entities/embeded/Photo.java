/*
 * Describes one image: its title, credits, description, link, content type and dimensions, as Gson
 * reads them from the keys shown. It extends BaseImage, so the mid-resolution and thumbnail links
 * are built from this photo's url. The two overrides hand url to BaseImage's String overloads.
 * PhotoEntity extends this class to add its own id and newsId.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pt.sapo.mobile.android.newsstand.data.helpers.BaseImage;

public class Photo extends BaseImage implements Serializable {
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Credits")
    private String credits;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("URL")
    private String url;
    @Expose
    @SerializedName("ContentType")
    private String contentType;
    /**
     * The JSON key is Dimension, in the singular, and holds a Dimensions object. It is null when
     * the key is absent.
     */
    @Expose
    @SerializedName("Dimension")
    private Dimensions dimension;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Dimensions getDimension() {
        return dimension;
    }

    public void setDimension(Dimensions dimension) {
        this.dimension = dimension;
    }

    /**
     * Passes url as it stands, including null, to the BaseImage overload that builds the link.
     */
    @Override
    public String getMidResolutionUrl() {
        return getMidResolutionUrl(url);
    }

    /**
     * Works like getMidResolutionUrl(): url goes through unchanged, so the thumbnail link always
     * follows the current url.
     */
    @Override
    public String getThumbnailsUrl() {
        return getThumbnailsUrl(url);
    }
}
