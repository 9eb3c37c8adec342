package pt.sapo.mobile.android.newsstand.data.local.database.entities;

import java.io.Serializable;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Photo;

/**
 * A gallery photo, stored in the Gallery table under the row id of its news item.
 */
public class PhotoEntity extends Photo implements Serializable {

    private int id;

    private Long newsId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Long getNewsId() {
        return newsId;
    }

    public void setNewsId(Long newsId) {
        this.newsId = newsId;
    }
}
