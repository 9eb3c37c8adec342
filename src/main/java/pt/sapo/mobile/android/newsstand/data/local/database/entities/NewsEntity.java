/*
 * Carries one news item from the API's JSON to the screens. Gson fills the fields marked @Expose
 * from the keys shown. id, photo, video, active, saved, appWidgetId, namedRequest, scope and
 * temporaryArrayIndex have no JSON mapping and are set only through their setters.
 * getFormattedBody runs body through Content.formatBody, so what it returns follows the formatting
 * setting. The class is Serializable, and the nested Producer, Content, Photo and Video types
 * implement Serializable too, so a whole item can be passed along in one piece.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Content;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Photo;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Producer;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Video;

/**
 * News item parsed from JSON and stored in the News table. id is the row id; photos and videos
 * arrive as lists and MediaSerializer keeps their first entries in photo and video.
 */
public class NewsEntity implements Serializable {

    /**
     * A Long rather than a long, so it stays null until a row id is set. It is separate from
     * identifier, which holds the API's _id.
     */
    private Long id;

    @SerializedName("_id")
    @Expose
    private String identifier;

    @SerializedName("DateTime")
    @Expose
    private String dateTime;

    @SerializedName("Body")
    @Expose
    private String body;

    @SerializedName("Title")
    @Expose
    private String title;

    @SerializedName("Description")
    @Expose
    private String description;

    @SerializedName("URL")
    @Expose
    private String url;

    @SerializedName("Lead")
    @Expose
    private String lead;

    @SerializedName("Producer")
    @Expose
    private Producer producer;

    @SerializedName("Content")
    @Expose
    private Content content;

    /**
     * Gson leaves this null when the Photos key is absent, so readers must check for null before
     * taking entries; videos behaves the same way.
     */
    @SerializedName("Photos")
    @Expose
    private List<Photo> photos;

    @SerializedName("Videos")
    @Expose
    private List<Video> videos;

    /**
     * Has no JSON key, so it is null until setPhoto is called.
     */
    private Photo photo;

    private Video video;

    /**
     * Public and also behind isActive and setActive, so the field and the accessors read and write
     * the same value; saved is handled the same way.
     */
    public boolean active;

    public boolean saved;

    /**
     * An int, so it is 0 until setAppWidgetId is called.
     */
    private int appWidgetId;

    /**
     * Starts as "" rather than null, so an item that never gets a named request or scope still
     * returns a non-null string from its getter.
     */
    private String namedRequest = "";

    private String scope = "";

    /**
     * Position in the list a details pager was opened from; not stored.
     */
    private int temporaryArrayIndex;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Reads body again on each call. A null body, or formatting turned off, returns body
     * unchanged. Otherwise, tags other than p, br and a are stripped, so "<b>Hi</b><br>" becomes
     * "Hi<br>".
     */
    public String getFormattedBody() {
        return Content.formatBody(body);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public int getAppWidgetId() {
        return appWidgetId;
    }

    public void setAppWidgetId(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The link the details screen opens in the browser.
     */
    public String openBrowser() {
        // Returns the same value as share() and getUrl(), so a change to url changes all three.
        return url;
    }

    /**
     * The link the details screen shares.
     */
    public String share() {
        return url;
    }

    public String getLead() {
        return lead;
    }

    public void setLead(String lead) {
        this.lead = lead;
    }

    public String getNamedRequest() {
        return namedRequest;
    }

    public void setNamedRequest(String namedRequest) {
        this.namedRequest = namedRequest;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public Producer getProducer() {
        return producer;
    }

    public void setProducer(Producer producer) {
        this.producer = producer;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    public int getTemporaryArrayIndex() {
        return temporaryArrayIndex;
    }

    public void setTemporaryArrayIndex(int temporaryArrayIndex) {
        this.temporaryArrayIndex = temporaryArrayIndex;
    }
}
