package pt.sapo.mobile.android.newsstand.data.local.database.model;

import java.util.List;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.data.local.database.AppDatabase;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsCategoryEntity;

public class NewsCategoriesModel {

    private static NewsCategoriesModel instance = null;

    public static NewsCategoriesModel getInstance() {
        if (instance == null) {
            instance = new NewsCategoriesModel();
        }

        return instance;
    }

    /**
     * Every category gets countryId before the batch insert. Any countryId already set is
     * overwritten, and the caller's entities are changed.
     */
    public void insertAll(List<NewsCategoryEntity> data, String countryId) {
        addForeignKeys(data, countryId);

        AppDatabase.getInstance(BancaApp.instance).newsCategoriesDao().insertList(data);
    }

    private void addForeignKeys(List<NewsCategoryEntity> data, String countryId) {
        for (NewsCategoryEntity category : data) {
            category.setCountryId(countryId);
        }
    }
}
