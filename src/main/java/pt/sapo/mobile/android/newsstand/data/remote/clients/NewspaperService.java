/*
 * Declares three cover GET requests: covers for a named request, covers restricted by item ids,
 * and the archive of past covers.
 */
package pt.sapo.mobile.android.newsstand.data.remote.clients;

import io.reactivex.Observable;

import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Filters are sent as the callers encoded them (+, %20, %22).
 */
public interface NewspaperService {

    /**
     * namedRequest goes into the path, so "pt" reaches covers/pt. skip and limit are always sent,
     * as they are ints.
     */
    @GET("covers/{namedRequest}")
    Observable<List<NewspaperEntity>> getNewspaper(@Path("namedRequest") String namedRequest,
                                                   @Query(value = "filter", encoded = true) String filter,
                                                   @Query("skip") int skip,
                                                   @Query("limit") int limit);

    /**
     * Sends two encoded parameters, filter and where. A where such as Source.ItemID+in+[id1, id2]
     * reaches the server with its + signs as written.
     */
    @GET("covers")
    Observable<List<NewspaperEntity>> getById(@Query(value = "filter", encoded = true) String filter,
                                              @Query("skip") int skip,
                                              @Query("limit") int limit,
                                              @Query(value = "where", encoded = true) String where);

    /**
     * Takes only a filter, so this request sends no skip or limit.
     */
    @GET("archive")
    Observable<List<NewspaperEntity>> getHistoryCovers(@Query(value = "filter", encoded = true) String filter);
}
