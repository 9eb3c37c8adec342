/*
 * Declares the GET request to the configuration path, relative to the base URL, whose response
 * comes back as a list of ConfigurationEntity.
 */
package pt.sapo.mobile.android.newsstand.data.remote.clients;

import io.reactivex.Observable;

import java.util.List;

import pt.sapo.mobile.android.newsstand.data.local.database.entities.ConfigurationEntity;
import retrofit2.http.GET;

public interface ConfigurationService {

    @GET("configuration")
    Observable<List<ConfigurationEntity>> getConfiguration();
}
