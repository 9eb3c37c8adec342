/*
 * Fetches the configuration list through a ConfigurationService that is built once per client on
 * BaseUrl.get(). getConfiguration returns the service's Observable unchanged, so no request is
 * made until something subscribes.
 */
package pt.sapo.mobile.android.newsstand.data.remote.clients;

import io.reactivex.Observable;

import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.ConfigurationEntity;
import pt.sapo.mobile.android.newsstand.data.remote.ApiFactory;

public class ConfigurationClient {

    private final ConfigurationService service = ApiFactory.getRetrofit(BaseUrl.get()).create(ConfigurationService.class);

    public Observable<List<ConfigurationEntity>> getConfiguration() {
        return service.getConfiguration();
    }
}
