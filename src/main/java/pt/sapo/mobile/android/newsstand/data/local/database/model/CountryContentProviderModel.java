package pt.sapo.mobile.android.newsstand.data.local.database.model;

import java.util.List;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.data.local.database.AppDatabase;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.CountryContentProvidersEntity;

public class CountryContentProviderModel {

    private static CountryContentProviderModel instance = null;

    public static CountryContentProviderModel getInstance() {
        if (instance == null) {
            instance = new CountryContentProviderModel();
        }

        return instance;
    }

    /**
     * Changes the caller's entities in place before inserting them. The foreign key has to be set
     * first, because the list is written exactly as it stands. An empty list leads to an empty
     * insert.
     */
    public void insertAll(List<CountryContentProvidersEntity> data, String countryId) {
        addForeignKeys(data, countryId);

        AppDatabase.getInstance(BancaApp.instance).cpDao().insertList(data);
    }

    private void addForeignKeys(List<CountryContentProvidersEntity> data, String countryId) {
        for (CountryContentProvidersEntity countryContentProvider : data) {
            countryContentProvider.setCountryId(countryId);
        }
    }
}
