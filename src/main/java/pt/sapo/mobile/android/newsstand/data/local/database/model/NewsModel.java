package pt.sapo.mobile.android.newsstand.data.local.database.model;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.data.local.database.AppDatabase;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsWithGallery;

public class NewsModel {

    private static NewsModel instance = null;

    public static NewsModel getInstance() {
        if (instance == null) {
            instance = new NewsModel();
        }

        return instance;
    }

    /**
     * Only entities whose namedRequest is empty get the given value. Those that already carry one
     * keep it. getNamedRequest must return non-null, because equals is called on it.
     */
    public void insertAll(List<NewsEntity> data, String namedRequest) {
        addSavedToOffline(data, namedRequest);
        AppDatabase.getInstance(BancaApp.instance).newsDao().insertList(data);
    }

    private void addSavedToOffline(List<NewsEntity> data, String namedRequest) {
        for (NewsEntity news : data) {
            if (news.getNamedRequest().equals("")) {
                news.setNamedRequest(namedRequest);
            }
        }
    }

    /**
     * The id that insert returns becomes the photos' foreign key. Both writes share a transaction,
     * so a failure in either one rolls back both. If there is no content or no gallery, only the
     * news row is written.
     */
    public void saveNewsItem(NewsEntity news) {
        AppDatabase.getInstance(BancaApp.instance).runInTransaction(() -> {
            Long id = AppDatabase.getInstance(BancaApp.instance).newsDao().insert(news);

            if (news.getContent() != null && news.getContent().getPhotoGallery() != null) {
                PhotoModel.getInstance()
                    .insertAll(news.getContent().getPhotoGallery().getPhotos(), id);
            }

        });
    }

    /**
     * If the caller's entity has no id, it is looked up from the identifier and written back into
     * the entity. Photos are removed before the news row, keyed by that id. Photos are only
     * removed when the entity itself still carries a gallery.
     */
    public void deleteNewsItem(NewsEntity news) {
        AppDatabase.getInstance(BancaApp.instance).runInTransaction(() -> {
            if (news.getId() == null) {
                news.setId(
                        AppDatabase.getInstance(BancaApp.instance).newsDao()
                                .selectSavedNewsId(news.getIdentifier()));
            }

            if (news.getContent() != null && news.getContent().getPhotoGallery() != null) {
                PhotoModel.getInstance()
                        .deleteNewsItemPhotos(news.getId());
            }

            AppDatabase.getInstance(BancaApp.instance)
                    .newsDao().deleteSavedNewsById(news.getId());
        });
    }

    public Single<NewsEntity> getSingle(String id) {
        return AppDatabase.getInstance(BancaApp.instance)
                .newsDao().select(id).observeOn(Schedulers.io());
    }

    public Single<List<NewsEntity>> getAllByNamedRequest(String namedRequest) {
        return AppDatabase.getInstance(BancaApp.instance)
                .newsDao().selectAllByNamedRequest(namedRequest).observeOn(Schedulers.io());
    }

    /**
     * Passes true to select only items flagged as saved to offline, along with their galleries.
     */
    public Single<List<NewsWithGallery>> getAllSavedToOffline() {
        return AppDatabase.getInstance(BancaApp.instance)
                .newsDao().selectAllSavedToOffline(true).observeOn(Schedulers.io());
    }

    public Single<List<String>> getAllSavedToOfflineIds() {
        return AppDatabase.getInstance(BancaApp.instance)
                .newsDao().selectAllSavedToOfflineIds(true).observeOn(Schedulers.io());
    }

    public void deleteCache() {
        AppDatabase.getInstance(BancaApp.instance).newsDao().deleteAll();
    }

    /**
     * This is a blocking call on the caller's thread. The async variant below does not add
     * observeOn, so its delivery thread is left to the DAO.
     */
    public List<NewsEntity> selectAppWidgetNews(int appWidgetId) {
        return AppDatabase.getInstance(BancaApp.instance)
                .newsDao().selectAppWidgetNews(appWidgetId);
    }

    public Single<List<NewsEntity>> selectAppWidgetNewsAsync(int widgetId) {
        return AppDatabase.getInstance(BancaApp.instance)
                .newsDao().selectAppWidgetNewsAsync(widgetId);
    }

    /**
     * This overload clears only the rows for the given app widget. The no-argument version clears
     * every news row.
     */
    public void deleteCache(int appWidgetId) {
        AppDatabase.getInstance(BancaApp.instance)
                .newsDao().deleteAppWidgetNews(appWidgetId);
    }

}
