/*
 * Fetches newspaper covers through NewspaperClient and mirrors them in memory (covers and
 * coverHistory) and in NewsPaperModel's database cache. Paged loads, whether by named request or
 * for the user's favorites, follow one pattern: skip 0 clears covers and deletes that named
 * request's cached rows before adding the new page, and later skips append. Favorites are
 * requested by item id and reordered to match the favorites order held by BancaApp. Widget
 * variants use fixed widget paging constants, tag each item with the widget id and replace only
 * that widget's rows, leaving covers untouched. History covers are kept apart, in memory only, and
 * replaced on each load.
 */
package pt.sapo.mobile.android.newsstand.data.repositories;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.data.Constants;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.FavoritesEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.model.NewsPaperModel;
import pt.sapo.mobile.android.newsstand.data.remote.clients.NewspaperClient;

public class NewspaperRepository {

    public static final String TAG = "NewspaperRepository";

    private static NewspaperRepository instance;

    /**
     * Shared list behind the current cover screen, filled by both named-request and favorites
     * loads; null until the first one finishes.
     */
    private ArrayList<NewspaperEntity> covers;
    /**
     * Result of the last history-cover load, replaced wholesale each time and reset to null by
     * clearCacheHistoryCovers.
     */
    private ArrayList<NewspaperEntity> coverHistory;

    public static int LIMIT = 100;
    public static int SKIP = 0;

    public static NewspaperRepository getInstance() {
        if (instance == null) {
            instance = new NewspaperRepository();
        }
        return instance;
    }

    /**
     * Fetches newspapers, keeping them in memory and in the database cache.
     **/
    public Observable<List<NewspaperEntity>> getNewspaper(final String namedRequest, String filter, final int skip, int limit) {

        NewspaperClient newspaperClient = new NewspaperClient();

        return newspaperClient.getNewspaper(namedRequest, filter, skip, limit)
                .subscribeOn(Schedulers.io())
                .map(newspaperEntities -> {
                    // The first load copies the page; after that, skip 0 replaces the contents and
                    // any other skip appends, e.g. skip 0 then skip 100 leaves both pages in
                    // order.
                    if (covers == null)
                        covers = new ArrayList<>(newspaperEntities);
                    else {
                        if (skip == 0) {
                            covers.clear();
                        }
                        covers.addAll(newspaperEntities);
                    }

                    // Cache deletion on skip 0 is scoped to this namedRequest.
                    updateCache(skip, newspaperEntities, namedRequest);

                    return newspaperEntities;
                });


    }

    /**
     * Paging comes from Constants.WIDGET_SKIP and WIDGET_PAGE, not from the caller; the Observable
     * emits true once the widget's rows are replaced.
     */
    public Observable<Boolean> getAppWidgetNewspaper(final String namedRequest, String filter, int appWidgetId) {

        NewspaperClient newspaperClient = new NewspaperClient();

        return newspaperClient.getNewspaper(namedRequest, filter, Constants.WIDGET_SKIP, Constants.WIDGET_PAGE)
                .subscribeOn(Schedulers.io())
                .map(newspaperEntities -> {
                    for (NewspaperEntity newspaperEntity : newspaperEntities) {
                        newspaperEntity.setAppWidgetId(appWidgetId);
                    }

                    updateAppWidgetCache(appWidgetId, newspaperEntities, namedRequest);

                    return true;
                });
    }


    public Observable<List<NewspaperEntity>> getFavoritesNewspaper(final String namedRequest, String filter, final int skip, int limit) {

        ArrayList<String> itemIds = new ArrayList<>();
        // Ids are taken in BancaApp's favorites order, which orderFavoriteCover later restores on
        // the response.
        for (FavoritesEntity entity : BancaApp.instance.getFavorites()) {
            itemIds.add(entity.getId());
        }

        NewspaperClient newspaperClient = new NewspaperClient();

        // The id list is appended through ArrayList.toString, so ids a and b give
        // "Source.ItemID+in+[a, b]"; with no favorites the request is still sent, with "[]".
        return newspaperClient.getById(filter, skip, limit, "Source.ItemID+in+" + itemIds)
                .subscribeOn(Schedulers.io()).map(newspaperEntities -> {


                    List<NewspaperEntity> newspaperList = orderFavoriteCover(itemIds, newspaperEntities);

                    //add to cache
                    if (covers == null)
                        covers = new ArrayList<>(newspaperList);
                    else {
                        if (skip == 0) {
                            covers.clear();
                        }
                        covers.addAll(newspaperList);
                    }

                    //add to DB
                    updateCache(skip, newspaperList, namedRequest);


                    return newspaperList;
                });

    }


    /**
     * Walks the favorite ids in order and takes the first newspaper whose source item id matches,
     * e.g. ids [b, a] with response [a, b, c] give [b, a]. Unmatched ids and newspapers absent
     * from the ids are left out, and any exception is recorded in Crashlytics and the unordered
     * response returned.
     */
    private List<NewspaperEntity> orderFavoriteCover(ArrayList<String> itemIds, List<NewspaperEntity> newspapers) {

        try {

            List<NewspaperEntity> newspaperEntityList = new ArrayList<>();

            for (String str : itemIds) {
                for (NewspaperEntity newspaperEntity : newspapers) {
                    if (newspaperEntity.getSource().getItemID().equals(str)) {
                        newspaperEntityList.add(newspaperEntity);
                        break;
                    }
                }
            }

            return newspaperEntityList;
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            return newspapers;
        }

    }

    public Observable<List<NewspaperEntity>> getAppWidgetFavorites(final String namedRequest, String filter, int appWidgetId) {

        ArrayList<String> itemIds = new ArrayList<>();
        for (FavoritesEntity favorites : BancaApp.instance.getFavorites()) {
            itemIds.add(favorites.getId());
        }

        // With no favorites it emits an empty list without a network call, so the widget's cached
        // rows stay as they were.
        if (itemIds.size() == 0) {
            return Observable.just(new ArrayList<>());
        }

        NewspaperClient newspaperClient = new NewspaperClient();

        // Widget favorites use Constants.WIDGET_FAVORITES_PAGE as the page size.
        return newspaperClient.getById(filter, Constants.WIDGET_SKIP, Constants.WIDGET_FAVORITES_PAGE, "Source.ItemID+in+" + itemIds)
                .subscribeOn(Schedulers.io()).map(newspaperEntities -> {


                    List<NewspaperEntity> newspaperList = orderFavoriteCover(itemIds, newspaperEntities);

                    for (NewspaperEntity newspaperEntity : newspaperList) {
                        newspaperEntity.setAppWidgetId(appWidgetId);
                    }

                    updateAppWidgetCache(appWidgetId, newspaperList, namedRequest);

                    return newspaperList;
                });

    }


    /**
     * Only this named request's rows are deleted, on the first page only; the new entities are
     * then inserted.
     */
    private void updateCache(int skip, List<NewspaperEntity> coverEntities, String namedRequest) {
        if (skip == 0)
            NewsPaperModel.getInstance().deleteCache(namedRequest);
        NewsPaperModel.getInstance().insertAll(coverEntities, namedRequest);
    }

    /**
     * Deletes this widget's rows whatever the paging, then inserts the new ones.
     */
    private void updateAppWidgetCache(int appWidgetId, List<NewspaperEntity> newspaperEntities, String namedRequest) {
        NewsPaperModel.getInstance().deleteCache(appWidgetId);
        NewsPaperModel.getInstance().insertAll(newspaperEntities, namedRequest);
    }

    /**
     * Returns the live list rather than a copy; null before any load.
     */
    public ArrayList<NewspaperEntity> getCacheNewsPapers() {
        return covers;
    }

    public Single<List<NewspaperEntity>> getFromDBNewsPaper(String namedRequest) {
        return NewsPaperModel.getInstance().getAllByNamedRequest(namedRequest);
    }

    public Single<List<NewspaperEntity>> selectAppWidgetNewspaperAsync(int appWidgetId) {
        return NewsPaperModel.getInstance().selectAppWidgetNewspaperAsync(appWidgetId);
    }

    /**
     * No paging and no database write; the result only replaces coverHistory.
     */
    public Observable<List<NewspaperEntity>> getHistoryCovers(String filter) {
        NewspaperClient newspaperClient = new NewspaperClient();
        return newspaperClient.getHistoryCovers(filter)
                .subscribeOn(Schedulers.io())
                .map(newspaperEntities -> {

                    if (coverHistory == null)
                        coverHistory = new ArrayList<>(newspaperEntities);
                    else {
                        coverHistory.clear();
                        coverHistory.addAll(newspaperEntities);
                    }

                    return newspaperEntities;
                });

    }

    public ArrayList<NewspaperEntity> getCacheHistoryCovers(){
        return coverHistory;
    }

    public void clearCacheHistoryCovers(){
        this.coverHistory = null;
    }

    /**
     * Removes by equals from memory only; undoRemoveFavorite puts the item back at a position that
     * must lie between 0 and the list size.
     */
    public void removeFavorite(NewspaperEntity newspaper) {
        if (covers != null) {
            covers.remove(newspaper);
        }
    }

    public void undoRemoveFavorite(int position, NewspaperEntity newspaper) {
        if (covers != null) {
            covers.add(position, newspaper);
        }
    }


}
