package pt.sapo.mobile.android.newsstand.data.local.database.model;

import java.util.List;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.data.local.database.AppDatabase;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.SearchCategoryEntity;

public class SearchCategoriesModel {

    private static SearchCategoriesModel instance = null;

    public static SearchCategoriesModel getInstance() {
        if (instance == null) {
            instance = new SearchCategoriesModel();
        }

        return instance;
    }

    /**
     * Runs the query on the caller's thread and returns the entity directly, not through an Rx
     * type.
     */
    public SearchCategoryEntity getSearchCategory(String countryId) {
        return AppDatabase.getInstance(BancaApp.instance)
                .searchCategoriesDao().selectByCountry(countryId);
    }

    public void insertAll(List<SearchCategoryEntity> data, String countryId) {
        for (SearchCategoryEntity category : data) {
            addPrimaryKey(category, countryId);
            addForeignKey(category, countryId);
        }

        AppDatabase.getInstance(BancaApp.instance).searchCategoriesDao().insertList(data);
    }

    private void addForeignKey(SearchCategoryEntity category, String countryId) {
        category.setCountryId(countryId);
    }

    /**
     * A key that is already set stays as it is. Otherwise it becomes country id, underscore,
     * title. For example, "pt" with title "News" gives "pt_News". getNamedRequest must return
     * non-null.
     */
    private void addPrimaryKey(SearchCategoryEntity category, String countryID) {
        if (category.getNamedRequest().equals("")) {
            category.setNamedRequest(countryID + "_" + category.getTitle());
        }
    }

}
