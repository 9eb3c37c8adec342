/*
 * Runs a remote search through one SearchService, built when the client is created, and passes the
 * query, the three named requests, the context filter and the paging through unchanged. Retrofit
 * leaves a null @Query out of the URL, so a caller can ask for fewer lists by passing null.
 */
package pt.sapo.mobile.android.newsstand.data.remote.clients;

import io.reactivex.Observable;

import pt.sapo.mobile.android.newsstand.data.helpers.serializer.SearchResult;
import pt.sapo.mobile.android.newsstand.data.remote.ApiFactory;

public class SearchClient {

    private final SearchService service = ApiFactory.getRetrofit(BaseUrl.get()).create(SearchService.class);

    public Observable<SearchResult> executeRemoteQuery(String query,
                                                       String namedRequestNews,
                                                       String namedRequestHeadlines,
                                                       String namedRequestPublications,
                                                       String contextUri,
                                                       int skip,
                                                       int limit) {
        // skip and limit are ints, so they are always sent, even as 0. Only the String arguments
        // can be left out.
        return service.search(query, namedRequestNews, namedRequestHeadlines, namedRequestPublications, contextUri, skip, limit);
    }
}
