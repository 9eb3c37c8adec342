package pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pt.sapo.mobile.android.newsstand.data.helpers.serializer.Gallery;
import pt.sapo.mobile.android.newsstand.data.local.shared_prefs.SharedPrefsManager;

/**
 * The article of a news item. Only the first of its galleries is kept, in photoGallery, and its
 * photos go to the Gallery table. Its texts start empty, as the details screen compares them with
 * "" to fall back to the item's own.
 */
public class Content implements Serializable {
    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("Title")
    private String title = "";
    @Expose
    @SerializedName("Body")
    private String body = "";
    @Expose
    @SerializedName("DateTime")
    private String dateTime = "";
    @Expose
    @SerializedName("Lead")
    private String lead = "";
    @Expose
    @SerializedName("URL")
    private String url;
    @Expose
    @SerializedName("Producer")
    private Producer producer;
    @Expose
    @SerializedName("PhotoGallery")
    private List<Gallery> photoGalleries;

    private Gallery photoGallery;

    /**
     * The HTML body as sent when formatting is disabled in the settings; when it is enabled, its
     * styling tags are removed and only paragraphs, line breaks and links are kept, so the text
     * size chosen there applies throughout.
     */
    public static String formatBody(String body) {
        if (body == null || !SharedPrefsManager.INSTANCE.getFormattingEnabled()) {
            return body;
        }
        return body.replaceAll("<(?!/?(p|br|a)\\b)[^>]*>", "");
    }

    public String getFormattedBody() {
        return formatBody(body);
    }

    /**
     * The link the details screen opens in the browser.
     */
    public String openBrowser() {
        return url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getLead() {
        return lead;
    }

    public void setLead(String lead) {
        this.lead = lead;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Producer getProducer() {
        return producer;
    }

    public void setProducer(Producer producer) {
        this.producer = producer;
    }

    public List<Gallery> getPhotoGalleries() {
        return photoGalleries;
    }

    public Gallery getPhotoGallery() {
        return photoGallery;
    }

    public void setPhotoGallery(Gallery photoGallery) {
        this.photoGallery = photoGallery;
    }
}
