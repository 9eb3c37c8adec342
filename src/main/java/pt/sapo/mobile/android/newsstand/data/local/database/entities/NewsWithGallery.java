package pt.sapo.mobile.android.newsstand.data.local.database.entities;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

/**
 * A News row with the Gallery rows whose news_id is its id.
 */
public class NewsWithGallery {
    @Embedded
    public NewsEntity newsEntity;

    @Relation(parentColumn = "id", entityColumn = "news_id")
    public List<PhotoEntity> photos;

    public NewsEntity getNewsEntity() {
        return newsEntity;
    }

    public List<PhotoEntity> getPhotos() {
        return photos;
    }
}
