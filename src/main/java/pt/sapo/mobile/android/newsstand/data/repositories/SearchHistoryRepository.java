/*
 * Reads and writes search history through SearchHistoryModel, either every entry or only those of
 * one search section. saveQuery builds a new entry holding the query text, its category and the
 * device's current time when the call is made, then hands it to the model for storage.
 */
package pt.sapo.mobile.android.newsstand.data.repositories;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.SearchHistoryEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.model.SearchHistoryModel;

public class SearchHistoryRepository {

    /**
     * Single shared instance, created on the first getInstance call.
     */
    public static SearchHistoryRepository instance;

    public static SearchHistoryRepository getInstance() {
        if (instance == null) {
            instance = new SearchHistoryRepository();
        }
        return instance;
    }


    public Single<List<SearchHistoryEntity>> getSearchHistoryListBySection(int searchSection) {
        return SearchHistoryModel.getInstance().getSearchHistoryListBySection(searchSection);
    }

    public Single<List<SearchHistoryEntity>> getSearchHistory() {
        return SearchHistoryModel.getInstance().getSearchHistoryList();
    }

    /**
     * A new entity is built on every call, so this method does no de-duplication before the model
     * saves the query.
     */
    public void saveQuery(String query, int category) {
        SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity();
        searchHistoryEntity.setSearchCategory(category);
        searchHistoryEntity.setSearchQuery(query);
        searchHistoryEntity.setInsertedAt(new Date());
        SearchHistoryModel.getInstance().saveSearchQuery(searchHistoryEntity);
    }


}
