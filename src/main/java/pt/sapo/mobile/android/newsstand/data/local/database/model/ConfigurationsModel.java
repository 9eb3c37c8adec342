package pt.sapo.mobile.android.newsstand.data.local.database.model;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pt.sapo.mobile.android.newsstand.BancaApp;
import pt.sapo.mobile.android.newsstand.data.local.database.AppDatabase;
import pt.sapo.mobile.android.newsstand.data.local.database.entities.ConfigurationEntity;

public class ConfigurationsModel {

    private static ConfigurationsModel instance = null;

    public static ConfigurationsModel getInstance() {
        if (instance == null) {
            instance = new ConfigurationsModel();
        }

        return instance;
    }

    /**
     * This is a direct DAO call, so it runs on the caller's thread.
     */
    public void insertData(ConfigurationEntity configurationEntity) {
        AppDatabase.getInstance(BancaApp.instance)
                .configurationDao().insert(configurationEntity);
    }

    /**
     * observeOn moves emissions to the io scheduler. Callers that touch views must switch back to
     * the main thread themselves.
     */
    public Flowable<List<ConfigurationEntity>> getConfigurations() {
        return AppDatabase.getInstance(BancaApp.instance)
                .configurationDao().select().observeOn(Schedulers.io());
    }
}
