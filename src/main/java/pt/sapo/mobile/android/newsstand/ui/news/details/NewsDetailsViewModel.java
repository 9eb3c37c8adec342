/*
 * Holds the news list shown by the details pager and a single item fetched on request, each
 * exposed as LiveData. The no-argument constructor takes the list from the search cache. The other
 * constructor uses the news cache, or else a database query for the named request. An empty result
 * or a failed load fires a one-shot empty event. A remotely fetched item is published and also
 * copied into the list entry at the given index, so the list stays the source the pager reads
 * from.
 */
package pt.sapo.mobile.android.newsstand.ui.news.details;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity;
import pt.sapo.mobile.android.newsstand.data.repositories.NewsRepository;
import pt.sapo.mobile.android.newsstand.data.repositories.SearchRepository;
import pt.sapo.mobile.android.newsstand.ui.base.SingleLiveEvent;

public class NewsDetailsViewModel extends BaseNewsDetailsViewModel {

    private MutableLiveData<List<NewsEntity>> news = new MutableLiveData<>();
    private MutableLiveData<NewsEntity> newsItem = new MutableLiveData<>();
    private SingleLiveEvent<Boolean> mutableErrorDataEmpty = new SingleLiveEvent<>();

    public NewsDetailsViewModel() {
        // An empty or null search cache fires the empty event, and the list stays unset.
        List<NewsEntity> cachedNews = SearchRepository.getInstance().getCachedNews();
        if (cachedNews != null && cachedNews.size() > 0) {
            int i = 0;
            // Numbers each cached entity by its place in the list, 0 to size-1; three results get
            // indexes 0, 1 and 2.
            for (NewsEntity entity : cachedNews) {
                entity.setTemporaryArrayIndex(i);
                i++;
            }
            news.setValue(cachedNews);
        }else{
            mutableErrorDataEmpty.setValue(true);
        }
    }

    public NewsDetailsViewModel(String nameRequest, String category) {
        // category is a field of the base view model.
        this.category = category;

        // The cached list is used as it stands, with no index numbering and no empty check.
        if (NewsRepository.getInstance().getCacheNews() != null) {
            news.setValue(NewsRepository.getInstance().getCacheNews());
        } else {
            getFromDataBase(nameRequest);
        }
    }

    public LiveData<Boolean> getErrorDataEmpty() {
        return mutableErrorDataEmpty;
    }

    private void getFromDataBase(final String namedRequest) {
        // A database error fires the empty event and news stays unset.
        compositeDisposable.add(NewsRepository.getInstance().getNewsFromDB(namedRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            news.setValue(list);
        }, e -> {
            mutableErrorDataEmpty.setValue(true);
        }));
    }

    public void getNewsItemFromRemote(String url, final int index) {
        // Subscriptions are added to the base class's composite disposable and run on the io
        // scheduler, delivering results on the main thread.
        compositeDisposable.add(NewsRepository.getInstance().getNewsItemByUrl(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
            // The result is only used once the list is loaded; otherwise it is dropped and
            // newsItem is not updated.
            if (news.getValue() != null) {
                newsItem.setValue(entity);
                // Copies the identifier, content and body into the entry at index. For example,
                // index 2 updates the third item in the list that observers already hold.
                final NewsEntity listedEntity = news.getValue().get(index);
                listedEntity.setIdentifier(entity.getIdentifier());
                listedEntity.setContent(entity.getContent());
                listedEntity.setBody(entity.getBody());
            }
        }, e -> {
            // A failed fetch publishes null, so observers must handle a null item.
            newsItem.setValue(null);
        }));
    }

    public MutableLiveData<List<NewsEntity>> getNews() {
        return news;
    }

    public MutableLiveData<NewsEntity> getNewsItem() {
        return newsItem;
    }

}
