/*
 * Fetches covers through one NewspaperService, built when the client is created on BaseUrl.get().
 * Every argument is passed on unchanged, and each request starts only when its Observable is
 * subscribed.
 */
package pt.sapo.mobile.android.newsstand.data.remote.clients;

import io.reactivex.Observable;

import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;
import pt.sapo.mobile.android.newsstand.data.remote.ApiFactory;

public class NewspaperClient {

    private final NewspaperService service = ApiFactory.getRetrofit(BaseUrl.get()).create(NewspaperService.class);

    public Observable<List<NewspaperEntity>> getNewspaper(String namedRequest, String filter, int skip, int limit) {
        return service.getNewspaper(namedRequest, filter, skip, limit);
    }

    /**
     * itemsFilter reads Source.ItemID+in+[id1, id2].
     */
    public Observable<List<NewspaperEntity>> getById(String filter, int skip, int limit, String itemsFilter) {
        // itemsFilter goes out as the where query parameter and filter goes out as filter. Both
        // keep the caller's encoding.
        return service.getById(filter, skip, limit, itemsFilter);
    }

    /**
     * filter reads Source.ItemID+eq+id.
     */
    public Observable<List<NewspaperEntity>> getHistoryCovers(String filter) {
        // Uses the archive path rather than covers, and sends only the filter, with no paging.
        return service.getHistoryCovers(filter);
    }
}
