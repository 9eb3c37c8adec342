/*
 * Loads news articles from the remote client or the local database and keeps the latest loaded
 * list in the in-memory newsList. getNews sends "PT_GetLatestArticles" to a dedicated client call
 * and every other named request to the highlights-plus-history call. For these paged feeds, skip 0
 * starts over: the memory list is cleared and the database news cache is wiped before the new
 * items are inserted, while higher skips append. Widget loads bypass newsList; they tag items with
 * the widget type and replace only that widget's cached rows. Saved offline news is rebuilt from
 * database rows, with photo galleries attached before media initialization.
 */
package pt.sapo.mobile.android.newsstand.data.repositories;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import pt.sapo.mobile.android.newsstand.data.helpers.MediaSerializer;
import pt.sapo.mobile.android.newsstand.data.helpers.serializer.Gallery;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsWithGallery;
import pt.sapo.mobile.android.newsstand.data.local.database.model.NewsModel;
import pt.sapo.mobile.android.newsstand.data.remote.clients.NewsClient;

public class NewsRepository {

    public static final String TAG = "NewsRepository";

    private static NewsRepository instance;

    /**
     * Shared in-memory list behind the current feed: lazily created, cleared or appended by the
     * loaders, and edited in place by removeNewsItem and undoRemoveNewsItem.
     */
    private ArrayList<NewsEntity> newsList;

    public static NewsRepository getInstance() {
        if (instance == null) {
            instance = new NewsRepository();
        }
        return instance;
    }


    /**
     * Replaces newsList entirely with the articles saved for offline reading.
     */
    public Single<List<NewsEntity>> getSavedNews() {
        return NewsModel.getInstance().getAllSavedToOffline()
                .subscribeOn(Schedulers.io())
                .map(newsWithGalleryList -> {
                    if (newsList == null) {
                        newsList = new ArrayList<>();
                    } else {
                        newsList.clear();
                    }

                    List<NewsEntity> newsEntities = new ArrayList<>();

                    for (NewsWithGallery newsWithGallery : newsWithGalleryList) {
                        // Only rows that have photos get a new Gallery set on their content.
                        if (newsWithGallery.getPhotos().size() > 0) {
                            Gallery gallery = new Gallery();
                            gallery.setPhotos(newsWithGallery.getPhotos());
                            newsWithGallery.getNewsEntity().getContent().setPhotoGallery(gallery);
                        }
                        newsEntities.add(newsWithGallery.getNewsEntity());
                    }

                    // newsList receives the list returned by MediaSerializer.initializeMedia,
                    // while the caller receives newsEntities as built above.
                    newsList.addAll(MediaSerializer.initializeMedia(newsEntities));

                    return newsEntities;
                });
    }

    public Single<List<NewsEntity>> getNewsFromDB(String namedRequest) {
        return NewsModel.getInstance().getAllByNamedRequest(namedRequest);
    }

    public Single<List<String>> getSavedNewsIds() {
        return NewsModel.getInstance().getAllSavedToOfflineIds();
    }

    public void savedNewsItem(NewsEntity newsEntity) {
        NewsModel.getInstance().saveNewsItem(newsEntity);
    }

    public void deleteNewsItem(NewsEntity newsEntity) {
        NewsModel.getInstance().deleteNewsItem(newsEntity);
    }

    /**
     * Changes only the memory list, matching by equals; the database is not touched.
     */
    public void removeNewsItem(NewsEntity newsEntity) {
        if (this.newsList != null) this.newsList.remove(newsEntity);
    }

    /**
     * Meant to put an item back at its former index; position must lie between 0 and the list size
     * or add throws.
     */
    public void undoRemoveNewsItem(int position, NewsEntity newsEntity) {
        if (this.newsList != null) this.newsList.add(position, newsEntity);
    }

    public Single<List<NewsEntity>> getNews(String namedRequest,
                                            String namedRequestHistory,
                                            String filter,
                                            int skip,
                                            int limit) {

        // Exact, case-sensitive match; a null namedRequest throws here.
        if (!namedRequest.equals("PT_GetLatestArticles")) {
            return getNewsWithHistory(namedRequest, namedRequestHistory, filter, skip, limit);
        } else {
            return getLastNews(namedRequest, namedRequestHistory, filter, skip, limit);
        }

    }

    private Single<List<NewsEntity>> getNewsWithHistory(final String namedRequest,
                                                        final String namedRequestHistory,
                                                        String filter,
                                                        final int skip,
                                                        int limit) {

        NewsClient newsClient = new NewsClient();
        return newsClient.getNews(namedRequest, namedRequestHistory, filter, skip, limit)
                .subscribeOn(Schedulers.io())
                .map(newsResponse -> {

                    // skip 0 means a fresh first page, so earlier items are dropped; a later call
                    // with skip 20 keeps page one and appends page two.
                    if (newsList == null) {
                        newsList = new ArrayList<>();
                    } else if (skip == 0)
                        newsList.clear();

                    // True when highlights are null or non-empty, so only a non-null but empty
                    // highlights list takes the history-only branch below.
                    if (newsResponse.getNewsHighlights() == null || newsResponse.getNewsHighlights().size() > 0) {


                        List<NewsEntity> newsEntities = new ArrayList<>();
                        newsEntities.addAll(MediaSerializer.initializeMedia(newsResponse.getNewsHighlights()));
                        newsEntities.addAll(MediaSerializer.initializeMedia(newsResponse.getNewsHighlightsHistory()));
                        newsList.addAll(newsEntities);
                        // Highlights come before history in both the returned list and the cache.
                        updateCache(skip, newsEntities, namedRequest);
                        return newsEntities;
                    } else {
                        List<NewsEntity> newsHistory = MediaSerializer.initializeMedia(newsResponse.getNewsHighlightsHistory());
                        newsList.addAll(newsHistory);
                        updateCache(skip, newsHistory, namedRequest);
                        return newsHistory;
                    }
                });
    }


    /**
     * appWidgetType is both the tag set on each item and the key whose cached rows are replaced;
     * newsList is left alone and the Single emits true once the cache is written.
     */
    public Single<Boolean> getAppWidgetNews(int appWidgetType, final String namedRequest, final String namedRequestHistory, String filter, final int skip, int limit) {

        NewsClient newsClient = new NewsClient();
        return newsClient.getNews(namedRequest, namedRequestHistory, filter, skip, limit)
                .subscribeOn(Schedulers.io())
                .map(newsResponse -> {

                    List<NewsEntity> newsEntities = new ArrayList<>();
                    newsEntities.addAll(MediaSerializer.initializeMedia(newsResponse.getNewsHighlights()));
                    newsEntities.addAll(MediaSerializer.initializeMedia(newsResponse.getNewsHighlightsHistory()));

                    for (NewsEntity newsEntity : newsEntities) {
                        newsEntity.setAppWidgetId(appWidgetType);
                    }

                    updateAppWidgetCache(appWidgetType, newsEntities, namedRequest);

                    return true;
                });

    }


    /**
     * Here the cache gets the raw response list, while newsList gets the list returned by
     * MediaSerializer.initializeMedia.
     */
    private Single<List<NewsEntity>> getLastNews(final String namedRequest,
                                                 final String namedRequestHistory,
                                                 String filter,
                                                 final int skip,
                                                 int limit) {

        NewsClient newsClient = new NewsClient();
        return newsClient.getLastNews(namedRequest,
                namedRequestHistory,
                filter,
                skip,
                limit)
                .subscribeOn(Schedulers.io())
                .map(newsEntities -> {

                    if (newsList == null) {
                        newsList = new ArrayList<>();
                    } else if (skip == 0)
                        newsList.clear();

                    updateCache(skip, newsEntities, namedRequest);

                    newsList.addAll(MediaSerializer.initializeMedia(newsEntities));

                    return newsEntities;
                });
    }


    public Observable<NewsEntity> getNewsItemByUrl(final String itemId) {

        // Percent-encoded filter, where %20 is a space and %22 a double quote, forming URL eq
        // "<itemId>"; itemId is inserted as given without encoding.
        String url = "URL%20eq%20%22$$%22";
        url = url.replace("$$", itemId);

        NewsClient newsClient = new NewsClient();
        return newsClient.getNewsItemByUrl(url)
                .subscribeOn(Schedulers.io())
                .map(newsEntities -> {
                    // Only the first item of the response is used.
                    if (newsEntities != null && newsEntities.size() > 0) {
                        NewsEntity newsEntity = newsEntities.get(0);
                        return newsEntity;
                    } else {
                        return null;
                    }
                });
    }


    /**
     * On the first page the whole news cache is deleted via the no-argument deleteCache, not just
     * this named request's rows; later pages only insert.
     */
    private void updateCache(int skip, List<NewsEntity> newsEntities, String namedRequest) {
        if (skip == 0)
            NewsModel.getInstance().deleteCache();
        NewsModel.getInstance().insertAll(newsEntities, namedRequest);
    }

    /**
     * Deletes only rows for this widget type, whatever the paging, then inserts the new ones.
     */
    private void updateAppWidgetCache(int appWidgetType, List<NewsEntity> newsEntities, String namedRequest) {
        NewsModel.getInstance().deleteCache(appWidgetType);
        NewsModel.getInstance().insertAll(newsEntities, namedRequest);
    }


    /**
     * Returns the live list rather than a copy; null before any load has finished.
     */
    public ArrayList<NewsEntity> getCacheNews() {
        return newsList;
    }

    public Single<List<NewsEntity>> selectAppWidgetNewsAsync(int appWidgetType){
        return NewsModel.getInstance().selectAppWidgetNewsAsync(appWidgetType);
    }
}
