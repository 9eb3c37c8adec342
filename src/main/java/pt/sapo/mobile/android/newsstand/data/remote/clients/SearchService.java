package pt.sapo.mobile.android.newsstand.data.remote.clients;

import io.reactivex.Observable;

import pt.sapo.mobile.android.newsstand.data.helpers.serializer.SearchResult;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * A null named request is left out, so only the asked lists come back. The context filter is sent
 * as the caller encoded it.
 */
public interface SearchService {

    @GET("search")
    Observable<SearchResult> search(@Query("q") String query,
                                    @Query("news") String namedRequestNews,
                                    @Query("headlines") String namedRequestHeadlines,
                                    @Query("publications") String namedRequestPublications,
                                    @Query(value = "context", encoded = true) String contextUri,
                                    @Query("skip") int skip,
                                    @Query("limit") int limit);
}
