/*
 * Carries the six floats that Gson reads from the keys X1, Y1, X2, Y2, Width and Height. Each is
 * 0f when its key is missing, and the setters let code change them after parsing.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A headline's area on its cover: x1, y1, x2, y2 in percent of the cover, width and height.
 */
public class GraphicParams implements Serializable {
    /**
     * x1 and x2 are percentages of the cover, so X1 10 with X2 35 marks a band from 10 to 35
     * percent across, which is 25 percent wide. Floats keep fractional values such as 12.5.
     */
    @Expose
    @SerializedName("X1")
    private float x1;
    @Expose
    @SerializedName("Y1")
    private float y1;
    @Expose
    @SerializedName("X2")
    private float x2;
    @Expose
    @SerializedName("Y2")
    private float y2;
    /**
     * Read from its own key rather than computed from the coordinates, so it can disagree with x2
     * - x1.
     */
    @Expose
    @SerializedName("Width")
    private float width;
    @Expose
    @SerializedName("Height")
    private float height;

    public float getX1() {
        return x1;
    }

    public void setX1(float x1) {
        this.x1 = x1;
    }

    public float getY1() {
        return y1;
    }

    public void setY1(float y1) {
        this.y1 = y1;
    }

    public float getX2() {
        return x2;
    }

    public void setX2(float x2) {
        this.x2 = x2;
    }

    public float getY2() {
        return y2;
    }

    public void setY2(float y2) {
        this.y2 = y2;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
