/*
 * Reduces each news entity's photo and video lists to their first item, in place, and picks the
 * first photo gallery of its content. It returns the same list it was given.
 */
package pt.sapo.mobile.android.newsstand.data.helpers;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity;

public class MediaSerializer {

    public static List<NewsEntity> initializeMedia(List<NewsEntity> _newsEntities) {
        for (NewsEntity news : _newsEntities) {
            // An empty list makes get(0) throw; the exception is recorded and the loop moves on to
            // the next entity, leaving this entity's later steps undone.
            try {
                if (news.getPhotos() != null) {
                    news.setPhoto(news.getPhotos().get(0));
                    news.setPhotos(null);
                }
                if (news.getVideos() != null) {
                    news.setVideo(news.getVideos().get(0));
                    news.setVideos(null);
                }
                if (news.getContent() != null && news.getContent().getPhotoGalleries() != null) {
                    news.getContent().setPhotoGallery(news.getContent().getPhotoGalleries().get(0));

                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.d("photo_serializer", news.getTitle());
            }
        }
        return _newsEntities;
    }
}
