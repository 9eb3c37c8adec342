/*
 * Declares Room reads and deletes over the News and Saved_News tables for NewsEntity, extending
 * BaseDao. A news item counts as saved when Saved_News holds a row with the same id. Inner joins
 * keep only saved news, while the left join with an IS NULL test keeps only unsaved news. Widget
 * news are separated by appWidgetId and are read or deleted per widget id.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsWithGallery;

@Dao
public abstract class NewsDao extends BaseDao<NewsEntity> {

    private static final String GET_ALL_SAVED_NEWS_QUERY = "SELECT * from News INNER JOIN SAVED_NEWS ON News.id == SAVED_NEWS.id;";
    private static final String GET_NEWS_QUERY = "Select * from News where News.id = ?";
    private static final String GET_SAVED_NEWS_ID_QUERY = "Select id from Saved_News where Saved_News.id = ?";
    private static final String GET_NEWS_ID_QUERY = "Select id from News where News.id = ?";
    /**
     * The left join plus IS NULL keeps News rows with no Saved_News entry. Of those, only rows for
     * the given named request that aren't tied to a widget are returned. For example, a row with a
     * saved copy is excluded, while the same row without one is included.
     */
    private static final String GET_ALL_NEWS_BY_NAMED_REQUEST_QUERY = "Select * from News LEFT JOIN SAVED_NEWS on SAVED_NEWS.id == News.id WHERE SAVED_NEWS.id IS NULL and News.namedRequest = ? and News.appWidgetId IS NULL";
    private static final String DELETE_SAVED_NEWS_QUERY = "Delete from Saved_news where Saved_news.id = ?";
    private static final String DELETE_SAVED_NEWS_BY_ID_QUERY = "Delete from Saved_news where Saved_news.id = ?";
    /**
     * Clears News only; Saved_News rows are left untouched.
     */
    private static final String DELETE_ALL_NEWS_QUERY = "Delete from News";
    private static final String DELETE_NEWS_APPWIDGET_NEWS = "DELETE FROM NEWS where NEWS.appWidgetId = ?";
    private static final String GET_APPWIDGET_NEWS = "SELECT * FROM NEWS WHERE NEWS.appWidgetId = ?";

    @Query(GET_ALL_SAVED_NEWS_QUERY)
    public abstract Flowable<List<NewsEntity>> selectAll();

    @Query(GET_NEWS_QUERY)
    public abstract Single<NewsEntity> select(String id);

    @Query(GET_ALL_NEWS_BY_NAMED_REQUEST_QUERY)
    public abstract Single<List<NewsEntity>> selectAllByNamedRequest(String namedRequest);

    /**
     * The annotation runs the query inside one transaction, so each NewsWithGallery result is
     * assembled from a single consistent read.
     */
    @Transaction
    @Query("SELECT * FROM SAVED_NEWS WHERE SAVED_NEWS.shouldSave == :shouldSave")
    public abstract Single<List<NewsWithGallery>> selectAllSavedToOffline(boolean shouldSave);

    /**
     * Returns only ids present in both tables whose saved entry has the given shouldSave flag.
     */
    @Query("SELECT News.id FROM SAVED_NEWS INNER JOIN News on News.id = SAVED_NEWS.id WHERE SAVED_NEWS.shouldSave == :shouldSave")
    public abstract Single<List<String>> selectAllSavedToOfflineIds(boolean shouldSave);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertList(final List<NewsEntity> news);

    /**
     * Removes every News row for that widget, whatever its named request.
     */
    @Query(DELETE_NEWS_APPWIDGET_NEWS)
    public abstract void deleteAppWidgetNews(final int appWidgetId);

    /**
     * Same query as the next method. This one runs when subscribed; the next one blocks the
     * caller.
     */
    @Query(GET_APPWIDGET_NEWS)
    public abstract Single<List<NewsEntity>> selectAppWidgetNewsAsync(final int appWidgetId);

    @Query(GET_APPWIDGET_NEWS)
    public abstract List<NewsEntity> selectAppWidgetNews(final int appWidgetId);

    @Query(GET_SAVED_NEWS_ID_QUERY)
    public abstract long selectSavedNewsId(String id);

    @Query(GET_NEWS_ID_QUERY)
    public abstract long selectNewsId(String id);

    @Query(DELETE_ALL_NEWS_QUERY)
    public abstract void deleteAll();

    @Query(DELETE_SAVED_NEWS_QUERY)
    public abstract void deleteSavedNews(final String id);

    @Query(DELETE_SAVED_NEWS_BY_ID_QUERY)
    public abstract void deleteSavedNewsById(final long id);
}
