package pt.sapo.mobile.android.newsstand.data.local.database.model;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.data.local.database.AppDatabase;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.PhotoEntity;

public class PhotoModel {

    private static PhotoModel instance = null;

    public static PhotoModel getInstance() {
        if (instance == null) {
            instance = new PhotoModel();
        }

        return instance;
    }

    /**
     * Sets newsId on every photo in the caller's list, then inserts them all together. NewsModel
     * calls this with the id that the news insert returned.
     */
    public void insertAll(List<PhotoEntity> data, Long newsId) {
        for (PhotoEntity photo : data) {
            photo.setNewsId(newsId);
        }

        AppDatabase.getInstance(BancaApp.instance).photoDao().insertList(data);
    }

    /**
     * This has package visibility, so NewsModel can call it from inside its delete transaction.
     */
    void deleteNewsItemPhotos(Long id) {
        AppDatabase.getInstance(BancaApp.instance)
                .photoDao().deleteByNewsId(id);
    }

    public Single<List<PhotoEntity>> selectPhotosForNewsItem(String identifier) {
        return AppDatabase.getInstance(BancaApp.instance).photoDao()
                .selectPhotosForNewsItem(identifier)
                .observeOn(Schedulers.io());
    }
}
