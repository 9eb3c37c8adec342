/*
 * Lets callers fetch paged news lists and news items by link. getNews and getLastNews use the
 * service built once when the client is created. getNewsItemByUrl builds a new Retrofit instance
 * on each call, with NewsItemByUrlDeserializer registered for NewsEntity, so only that request
 * parses items with it.
 */
package pt.sapo.mobile.android.newsstand.data.remote.clients;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import pt.sapo.mobile.android.newsstand.data.deserializers.NewsItemByUrlDeserializer;
import pt.sapo.mobile.android.newsstand.data.helpers.serializer.NewsObject;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity;
import pt.sapo.mobile.android.newsstand.data.remote.ApiFactory;

public class NewsClient {

    private final NewsService service = ApiFactory.getRetrofit(BaseUrl.get()).create(NewsService.class);

    /**
     * skip and limit page the results: skip 20 with limit 10 asks for the 21st to 30th items.
     */
    public Single<NewsObject> getNews(String namedRequest, String namedRequestHistory, String filter, int skip, int limit) {
        return service.getNews(namedRequest, namedRequestHistory, filter, skip, limit);
    }

    public Single<List<NewsEntity>> getLastNews(String namedRequest, String namedRequestHistory, String filter, int skip, int limit) {
        return service.getLastNews(namedRequest, namedRequestHistory, filter, skip, limit);
    }

    /**
     * filter reads URL%20eq%20%22url%22; each item is read by NewsItemByUrlDeserializer.
     */
    public Observable<List<NewsEntity>> getNewsItemByUrl(String filter) {
        // Each call creates a new Retrofit and a new service, so the shared service field is not
        // used here.
        return ApiFactory.getRetrofitCustomConverter(BaseUrl.get(), NewsEntity.class, new NewsItemByUrlDeserializer())
                .create(NewsService.class)
                .getNewsItemByUrl(filter);
    }
}
