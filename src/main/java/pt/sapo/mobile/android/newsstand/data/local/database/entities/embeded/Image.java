/*
 * Holds one image record that Gson fills from the JSON keys "ContentType", "PublishDate", "URL"
 * and "Dimension". The stored url is the base for the derived addresses: the secure form is built
 * here, and the resized forms come from overloads inherited from BaseImage.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pt.sapo.mobile.android.newsstand.data.helpers.BaseImage;

public class Image extends BaseImage implements Serializable {
    @Expose
    @SerializedName("ContentType")
    private String contentType;
    @Expose
    @SerializedName("PublishDate")
    private String publishDate;
    @Expose
    @SerializedName("URL")
    private String url;
    @Expose
    @SerializedName("Dimension")
    private Dimensions dimension;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getUrl() {
        return url;
    }

    public String getSecureUrl() {
        int colon = url.indexOf(':');
        int slash = url.indexOf('/');
        boolean hasScheme = colon >= 0 && (slash < 0 || colon < slash);
        return "https:" + (hasScheme ? url.substring(colon + 1) : url);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Dimensions getDimension() {
        return dimension;
    }

    public void setDimension(Dimensions dimension) {
        this.dimension = dimension;
    }

    /**
     * Passes the stored url to the BaseImage helper.
     */
    @Override
    public String getMidResolutionUrl() {
        return getMidResolutionUrl(url);
    }

    public String getMidResolutionUrl(int quality, int height) {
        return getMidResolutionUrl(url, quality, height);
    }

    @Override
    public String getThumbnailsUrl() {
        return getThumbnailsUrl(url);
    }
}
