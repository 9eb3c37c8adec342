package pt.sapo.mobile.android.newsstand.data.local.database.model;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.data.local.database.AppDatabase;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.SearchHistoryEntity;

public class SearchHistoryModel {

    private static SearchHistoryModel instance = null;

    public static SearchHistoryModel getInstance() {
        if (instance == null) {
            instance = new SearchHistoryModel();
        }

        return instance;
    }

    public Single<List<SearchHistoryEntity>> getSearchHistoryList() {
        return AppDatabase.getInstance(BancaApp.instance).searchHistoryDao().selectAll()
                .observeOn(Schedulers.io());
    }

    /**
     * Filters by the given section number. What each number stands for is decided by the callers.
     */
    public Single<List<SearchHistoryEntity>> getSearchHistoryListBySection(int searchSection) {
        return AppDatabase.getInstance(BancaApp.instance).searchHistoryDao().selectBySection(searchSection)
                .observeOn(Schedulers.io());
    }

    /**
     * Wraps the single insert in a database transaction. The call is synchronous, so it runs on
     * the caller's thread.
     */
    public void saveSearchQuery(SearchHistoryEntity search) {
        AppDatabase.getInstance(BancaApp.instance).runInTransaction(() -> {
            AppDatabase.getInstance(BancaApp.instance).searchHistoryDao().insert(search);
        });
    }
}
