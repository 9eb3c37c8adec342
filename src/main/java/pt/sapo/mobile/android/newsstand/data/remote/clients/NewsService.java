/*
 * Declares the three news GET requests. namedRequest goes into the path, so the value "top"
 * reaches news/top and latest/top. filter is added to the query without further encoding.
 */
package pt.sapo.mobile.android.newsstand.data.remote.clients;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import pt.sapo.mobile.android.newsstand.data.helpers.serializer.NewsObject;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Filters are sent as the callers encoded them (+, %20, %22).
 */
public interface NewsService {

    /**
     * Returns a NewsObject wrapper, while the latest path returns a plain list of NewsEntity.
     */
    @GET("news/{namedRequest}")
    Single<NewsObject> getNews(@Path("namedRequest") String namedRequest,
                               @Query("history") String namedRequestHistory,
                               @Query(value = "filter", encoded = true) String filter,
                               @Query("skip") int skip,
                               @Query("limit") int limit);

    /**
     * skip and limit are ints, so Retrofit always sends them, even when they are 0.
     */
    @GET("latest/{namedRequest}")
    Single<List<NewsEntity>> getLastNews(@Path("namedRequest") String namedRequest,
                                         @Query("history") String namedRequestHistory,
                                         @Query(value = "filter", encoded = true) String filter,
                                         @Query("skip") int skip,
                                         @Query("limit") int limit);

    /**
     * Uses the plain news path with only a filter, so no named request, history or paging is sent.
     */
    @GET("news")
    Observable<List<NewsEntity>> getNewsItemByUrl(@Query(value = "filter", encoded = true) String filter);
}
