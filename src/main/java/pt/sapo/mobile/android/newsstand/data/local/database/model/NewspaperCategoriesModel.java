package pt.sapo.mobile.android.newsstand.data.local.database.model;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.data.local.database.AppDatabase;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperCategoryEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewspaperSubCategoryEntity;

public class NewspaperCategoriesModel {

    private static NewspaperCategoriesModel instance = null;

    public static NewspaperCategoriesModel getInstance() {
        if (instance == null) {
            instance = new NewspaperCategoriesModel();
        }

        return instance;
    }

    /**
     * Each entity gets its foreign key and its primary key before the single list insert, so no
     * row is written without them.
     */
    public void insertAll(List<NewspaperCategoryEntity> data, String countryId) {
        for (NewspaperCategoryEntity category : data) {
            addForeignKey(category, countryId);
            addPrimaryKey(category, countryId);
        }

        AppDatabase.getInstance(BancaApp.instance).newspaperCategoriesDao().insertList(data);
    }

    private void addForeignKey(NewspaperCategoryEntity category, String countryID) {
        category.setCountryId(countryID);
    }

    /**
     * A key that is already set is kept. An empty key is built as country id, underscore, title.
     * For example, country "pt" with title "Sports" gives "pt_Sports", so two categories with the
     * same title in one country end up with the same key.
     */
    private void addPrimaryKey(NewspaperCategoryEntity category, String countryID) {
        if (category.getNamedRequest().equals("")) {
            category.setNamedRequest(countryID + "_" + category.getTitle());
        }
    }

    public Single<List<NewspaperSubCategoryEntity>> getSubCategories(String countryId) {
        return AppDatabase.getInstance(BancaApp.instance)
                .newspaperSubCategoriesDao().selectSubCategories(countryId)
                .observeOn(Schedulers.io());
    }
}
