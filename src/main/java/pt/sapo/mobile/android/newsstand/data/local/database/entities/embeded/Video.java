/*
 * Holds a video link read from the URL key and builds an https form of it.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Video implements Serializable {
    @Expose
    @SerializedName("URL")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The url with its scheme replaced by https, as Image.getSecureUrl does.
     */
    public String getSecureFullUrl() {
        return "https:" + url.substring(url.indexOf(':') + 1);
    }
}
