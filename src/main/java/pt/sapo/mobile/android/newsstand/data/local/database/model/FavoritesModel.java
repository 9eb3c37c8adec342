package pt.sapo.mobile.android.newsstand.data.local.database.model;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.data.local.database.AppDatabase;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.FavoritesEntity;

public class FavoritesModel {

    private static FavoritesModel instance = null;

    public static FavoritesModel getInstance() {
        if (instance == null) {
            instance = new FavoritesModel();
        }

        return instance;
    }

    public void insertData(FavoritesEntity favoriteEntity) {
        AppDatabase.getInstance(BancaApp.instance)
                .favoritesDao().insert(favoriteEntity);
    }

    public void deleteData(FavoritesEntity favoriteEntity) {
        AppDatabase.getInstance(BancaApp.instance)
                .favoritesDao().delete(favoriteEntity);
    }

    /**
     * Removes a favorite when only its id is known, with no entity needed.
     */
    public void deleteDataById(String id) {
        AppDatabase.getInstance(BancaApp.instance)
                .favoritesDao().deleteById(id);
    }

    public Single<List<FavoritesEntity>> getFavorites() {
        return AppDatabase.getInstance(BancaApp.instance)
                .favoritesDao().selectAll().observeOn(Schedulers.io());
    }

    /**
     * Runs the query on the caller's thread and returns the list directly. It suits code that
     * cannot subscribe to a Single.
     */
    public List<FavoritesEntity> getFavoritesSync() {
        return AppDatabase.getInstance(BancaApp.instance)
                .favoritesDao().selectAllSync();
    }

}
