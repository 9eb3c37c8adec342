/*
 * Keeps the cover list for the details screen in a MutableLiveData that the activity observes. The
 * constructor stores the category and, for history, sets the cached history covers at once.
 * initCovers and initSearchCovers prefer the repositories' in-memory cache and otherwise run an
 * RxJava database query that sets the result on the main thread. Subscriptions are kept in the
 * inherited compositeDisposable, and a failed query only logs, so covers keeps its earlier value.
 */
package pt.sapo.mobile.android.newsstand.ui.newspaper.details;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperEntity;
import pt.sapo.mobile.android.newsstand.data.repositories.NewspaperRepository;
import pt.sapo.mobile.android.newsstand.data.repositories.SearchRepository;

public class NewspaperDetailsViewModel extends BaseNewspaperViewModel {

    public static final String TAG = "NewspaperDetailsViewModel";
    /**
     * Null until first set; the activity checks for null before indexing into it.
     */
    protected MutableLiveData<List<NewspaperEntity>> covers = new MutableLiveData<>();

    public NewspaperDetailsViewModel(boolean isHistory, String category) {
        Log.d(TAG, "NewspaperDetailsViewModel");

        // A null category is stored as "".
        this.category = "";
        if (category != null) {
            this.category = category;
        }

        // History covers are set synchronously here, so the activity does not request covers in
        // that mode.
        if (isHistory) {
            covers.setValue(NewspaperRepository.getInstance().getCacheHistoryCovers());
        }
    }

    private void getFromDataBase(String id) {
        Log.d(TAG, "getFromDataBase");

        // The query runs on the io scheduler and delivers on the main thread, as setValue
        // requires. Errors are logged, and covers keeps its previous value.
        compositeDisposable.add(
                NewspaperRepository.getInstance().getFromDBNewsPaper(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            covers.setValue(result);
                        }, error -> {
                            Log.e(TAG, "getFromDataBase failed", error);
                        }));
    }

    /**
     * A non-null cache wins even when it is empty; the id is used only for the database fallback.
     */
    void initCovers(String id) {
        Log.d(TAG, "initCovers");
        if (NewspaperRepository.getInstance().getCacheNewsPapers() != null) {
            covers.setValue(NewspaperRepository.getInstance().getCacheNewsPapers());
        } else {
            getFromDataBase(id);
        }
    }


    public MutableLiveData<List<NewspaperEntity>> getCovers() {
        return covers;
    }

    /**
     * Same cache-then-database rule as initCovers; nameRequest is used only for the database
     * query.
     */
    void initSearchCovers(String nameRequest) {
        if (SearchRepository.getInstance().getCachedNewspaper() != null) {
            Log.d(TAG, "initSearchCovers, cache");
            covers.setValue(SearchRepository.getInstance().getCachedNewspaper());
        } else {
            Log.d(TAG, "initSearchCovers, db");
            getSearchCoversFromDataBase(nameRequest);
        }
    }

    private void getSearchCoversFromDataBase(String nameRequest) {
        Log.d(TAG, "initSearchCovers, db name request = " + nameRequest);
        // Same threading as getFromDataBase: the query runs on io and the result is set on the
        // main thread, as setValue requires.
        compositeDisposable.add(
                SearchRepository.getInstance().getNewspaperFromDB(nameRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            // Logs the whole result list through its toString.
                            Log.d(TAG, "initSearchCovers, db data = " + result.toString());
                            covers.setValue(result);
                        }, error -> {
                            Log.e(TAG, "getSearchCoversFromDataBase failed", error);
                        }));
    }
}
