package pt.sapo.mobile.android.newsstand.data.local.database.model;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.data.local.database.AppDatabase;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.CountryEntity;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.CountryWhitCategories;

public class CountryModel {

    private static CountryModel instance = null;

    public static CountryModel getInstance() {
        if (instance == null) {
            instance = new CountryModel();
        }

        return instance;
    }

    /**
     * Sets configurationId on each entity in the caller's list, then inserts the whole list in one
     * DAO call.
     */
    public void insertAll(List<CountryEntity> data, String configurationId) {
        addForeignKeys(data, configurationId);

        AppDatabase.getInstance(BancaApp.instance).countryDao().insertList(data);
    }

    private void addForeignKeys(List<CountryEntity> data, String configurationId) {
        for (CountryEntity country : data) {
            country.setConfigurationId(configurationId);
        }
    }

    /**
     * Reads the country with the given id. Results are delivered on the io scheduler.
     */
    public Single<CountryWhitCategories> getCountry(String countryId) {
        return AppDatabase.getInstance(BancaApp.instance).countryDao().select(countryId).observeOn(Schedulers.io());
    }
}
