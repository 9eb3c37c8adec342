/*
 * Holds a news source's name and link as Gson reads them from the Name and URL keys. NewsEntity
 * and Content each hold one, and it is Serializable so that it travels with them.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Producer implements Serializable {
    @Expose
    @SerializedName("URL")
    private String url;
    @Expose
    @SerializedName("Name")
    private String name;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
