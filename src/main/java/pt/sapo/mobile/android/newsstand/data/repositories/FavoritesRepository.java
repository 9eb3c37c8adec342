/*
 * Wraps FavoritesModel for reading, inserting and deleting favorite newspapers. Reads come either
 * as a Single or as a direct list from getFavoritesSync. After each insert or delete, an update
 * broadcast is sent to the newspapers app widget provider so the widget can pick up the change.
 */
package pt.sapo.mobile.android.newsstand.data.repositories;

import android.content.Intent;

import io.reactivex.Single;

import java.util.List;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.appwidget.BancaNewspapersAppWidgetProvider;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.FavoritesEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.model.FavoritesModel;

public class FavoritesRepository {

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static FavoritesRepository instance;

    public static FavoritesRepository getInstance() {
        if (instance == null) {
            instance = new FavoritesRepository();
        }
        return instance;
    }


    public Single<List<FavoritesEntity>> getFavorites() {
        return FavoritesModel.getInstance().getFavorites();
    }

    public List<FavoritesEntity> getFavoritesSync(){
        return FavoritesModel.getInstance().getFavoritesSync();
    }

    public void insertFavorites(FavoritesEntity favoritesEntity) {
        FavoritesModel.getInstance().insertData(favoritesEntity);
        // Broadcast is sent right after the model call returns, with no check on whether the write
        // succeeded.
        sendBroadcast();
    }

    public void deleteFavorite(FavoritesEntity favoritesEntity) {
        FavoritesModel.getInstance().deleteData(favoritesEntity);
        sendBroadcast();
    }

    /**
     * Explicit intent naming BancaNewspapersAppWidgetProvider, so only that component receives it;
     * built from the application context so no activity is needed.
     */
    private void sendBroadcast(){
        Intent intent = new Intent(BancaApp.instance.getApplicationContext(), BancaNewspapersAppWidgetProvider.class);
        intent.setAction("BancaApp.ACTION_FAVORITES_UPDATED");
        BancaApp.instance.getApplicationContext().sendBroadcast(intent);
    }
}
