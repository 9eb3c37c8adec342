/*
 * Data holder for one newspaper edition: Gson fills the annotated fields from JSON, and the app
 * sets the widget and request fields through setters. It implements Serializable, so a whole
 * instance, with its producer, source, image, periodicity and headline list, can be passed or
 * stored as one object. getHeadLineImage combines the image and the first headline to build a URL
 * for the cropped headline area.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.entities;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Image;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Periodicity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Producer;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Source;

public class NewspaperEntity implements Serializable {

    /**
     * Sentinel for appWidgetId meaning the edition is not bound to any widget; it is the field's
     * starting value.
     */
    public static final int NO_APP_WIDGET = -1;

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("Title")
    @Expose
    private String title;

    @SerializedName("ShareURL")
    @Expose
    private String shareURL;

    @SerializedName("Producer")
    @Expose
    private Producer producer;

    @SerializedName("Source")
    @Expose
    private Source source;

    @SerializedName("RawImage")
    @Expose
    private Image image;

    /**
     * Empty-string defaults apply because Gson builds the object through the implicit no-arg
     * constructor, so these stay "" when the key is absent from the JSON.
     */
    @SerializedName("ExpireDate")
    @Expose
    private String expireDate = "";

    @SerializedName("Format")
    @Expose
    private String format = "";

    @SerializedName("DateTime")
    @Expose
    private String dateTime = "";

    @SerializedName("Periodicity")
    @Expose
    private Periodicity periodicity;

    @SerializedName("Headlines")
    @Expose
    private List<HeadLinesEntity> headLines;

    private String namedRequest = "";

    private String scope = "";

    private int appWidgetId = NO_APP_WIDGET;

    public String getId() {
        return this.id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getShareURL() {
        return this.shareURL;
    }

    public void setShareURL(final String shareURL) {
        this.shareURL = shareURL;
    }

    public Producer getProducer() {
        return this.producer;
    }

    public void setProducer(final Producer producer) {
        this.producer = producer;
    }

    public Periodicity getPeriodicity() {
        return this.periodicity;
    }

    public void setPeriodicity(final Periodicity periodicity) {
        this.periodicity = periodicity;
    }

    public Source getSource() {
        return this.source;
    }

    public void setSource(final Source source) {
        this.source = source;
    }

    public Image getImage() {
        return this.image;
    }

    public void setImage(final Image image) {
        this.image = image;
    }

    public String getExpireDate() {
        return this.expireDate;
    }

    public void setExpireDate(final String expireDate) {
        this.expireDate = expireDate;
    }

    public String getDateTime() {
        return this.dateTime;
    }

    public void setDateTime(final String dateTime) {
        this.dateTime = dateTime;
    }

    public List<HeadLinesEntity> getHeadLines() {
        return this.headLines;
    }

    public void setHeadLines(final List<HeadLinesEntity> headLines) {
        this.headLines = headLines;
    }

    public String getFormat() {
        return this.format;
    }

    public void setFormat(final String format) {
        this.format = format;
    }

    public String getNamedRequest() {
        return this.namedRequest;
    }

    public void setNamedRequest(final String namedRequest) {
        this.namedRequest = namedRequest;
    }

    public String getScope() {
        return this.scope;
    }

    public void setScope(final String scope) {
        this.scope = scope;
    }

    public int getAppWidgetId() {
        return this.appWidgetId;
    }

    public void setAppWidgetId(final int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    // Mid resolution image URL cropped to the first headline's coordinates
    public String getHeadLineImage() {
        // The crop suffix is appended to the mid-resolution URL. x1 and y1 are fractions scaled by
        // the image size and rounded up, while w and h are used as given and truncated. With a
        // width of 1000, x1 0.25, a height of 1200, y1 0.5, w 300.7 and h 150.2, the suffix is
        // "&crop=corner_ltwh&cropcoords=250x600x300x150". A null image or dimension, an empty
        // headline list, or a missing coordinate key throws. The catch below reports that
        // exception to Crashlytics and the method returns null.
        try {
            String headLineImage = this.image.getMidResolutionUrl();

            final HashMap<String, Float> headLineStringHashMap = this.headLines.get(0).getGraphicsCoordinates();

            final String cropCoords = "&crop=corner_ltwh&cropcoords="
                    + (int) Math.ceil(this.image.getDimension().getWidth() * headLineStringHashMap.get("x1")) + "x"
                    + (int) Math.ceil(this.image.getDimension().getHeight() * headLineStringHashMap.get("y1")) + "x"
                    + (int) (headLineStringHashMap.get("w").floatValue()) + "x"
                    + (int) (headLineStringHashMap.get("h").floatValue());

            headLineImage += cropCoords;

            return headLineImage;
        } catch (final Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }
}
