/*
 * Holds the height and width that Gson reads from the Height and Width keys. Both are ints, so
 * either one is 0 when its key is missing.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Dimensions implements Serializable {
    @Expose
    @SerializedName("Height")
    private int height;
    @Expose
    @SerializedName("Width")
    private int width;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
