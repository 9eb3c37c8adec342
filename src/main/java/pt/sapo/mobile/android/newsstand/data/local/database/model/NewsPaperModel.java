package pt.sapo.mobile.android.newsstand.data.local.database.model;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.data.local.database.AppDatabase;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;

public class NewsPaperModel {

    private static NewsPaperModel instance = null;

    public static NewsPaperModel getInstance() {
        if (instance == null) {
            instance = new NewsPaperModel();
        }

        return instance;
    }

    /**
     * Entities whose namedRequest is non-empty keep it. Only the empty ones take the given value,
     * and getNamedRequest must not return null. The caller's entities are changed in place.
     */
    public void insertAll(List<NewspaperEntity> data, String namedRequest) {
        addNamedRequest(data, namedRequest);

        AppDatabase.getInstance(BancaApp.instance).newspaperDao().insertList(data);
    }

    private void addNamedRequest(List<NewspaperEntity> data, String namedRequest) {
        for (NewspaperEntity newsPaper : data) {
            if (newsPaper.getNamedRequest().equals("")) {
                newsPaper.setNamedRequest(namedRequest);
            }
        }
    }

    public Single<NewspaperEntity> getSingle(String id) {
        return AppDatabase.getInstance(BancaApp.instance)
                .newspaperDao().select(id).observeOn(Schedulers.io());
    }

    public Single<List<NewspaperEntity>> getAllByNamedRequest(String namedRequest) {
        return AppDatabase.getInstance(BancaApp.instance)
                .newspaperDao().selectAllByNamedRequest(namedRequest).observeOn(Schedulers.io());
    }

    /**
     * Deletes only the rows stored under this named request.
     */
    public void deleteCache(String namedRequest) {
        AppDatabase.getInstance(BancaApp.instance).newspaperDao().deleteAll(namedRequest);
    }

    public List<NewspaperEntity> selectAppWidgetNewspaper(int appWidgetId) {
        return AppDatabase.getInstance(BancaApp.instance)
                .newspaperDao().selectAppWidgetNewspaper(appWidgetId);
    }

    /**
     * Unlike getSingle, this does not add observeOn(Schedulers.io()).
     */
    public Single<List<NewspaperEntity>> selectAppWidgetNewspaperAsync(int widgetId) {
        return AppDatabase.getInstance(BancaApp.instance)
                .newspaperDao().selectAppWidgetNewspaperAsync(widgetId);
    }

    public void deleteCache(int appWidgetId) {
        AppDatabase.getInstance(BancaApp.instance)
                .newspaperDao().deleteAppWidgetNewspaper(appWidgetId);
    }

}
