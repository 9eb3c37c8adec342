/*
 * Room row of the `headlines` table that Gson also fills from JSON. It holds a string id key,
 * text, short text, and embedded graphic parameters and source. Room stores the embedded fields as
 * columns of this same table. getGraphicsCoordinates turns the graphic parameters into a map keyed
 * x1, y1, w and h.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.entities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.GraphicParams;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Source;

@Entity(tableName = "headlines")
public class HeadLinesEntity implements Serializable {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    @Expose
    private String id = "";

    @SerializedName("GraphicParams")
    @Expose
    @Embedded
    private GraphicParams graphicParams;

    @SerializedName("Source")
    @Expose
    @Nullable
    @Embedded
    private Source source;

    @SerializedName("Text")
    @Expose
    private String text = "";

    @SerializedName("ShortText")
    @Expose
    private String shortText = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public GraphicParams getGraphicParams() {
        return graphicParams;
    }

    public void setGraphicParams(GraphicParams graphicParams) {
        this.graphicParams = graphicParams;
    }

    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
    }
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
    public String getShortText() {
        return shortText;
    }

    public void setShortText(String shortText) {
        this.shortText = shortText;
    }

    @Ignore
    public HashMap<String, Float> getGraphicsCoordinates() {
        // x1 and y1 are divided by 100f, so x1 = 25 gives 0.25, while w and h are copied
        // unchanged. Any exception, such as a NullPointerException when graphicParams is null,
        // goes to Crashlytics and the method returns null, so callers must handle null.
        HashMap<String, Float> graphicsCoordinates;
        try {
            graphicsCoordinates = new HashMap<>();
            graphicsCoordinates.put("x1", graphicParams.getX1()/100f);
            graphicsCoordinates.put("y1", graphicParams.getY1()/100f);
            graphicsCoordinates.put("w", graphicParams.getWidth());
            graphicsCoordinates.put("h", graphicParams.getHeight());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            graphicsCoordinates = null;
        }
        return graphicsCoordinates;
    }
}
