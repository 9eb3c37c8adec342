/*
 * Gson target whose "Configuration" array becomes country entities. The second field has no Gson
 * annotations and starts as null.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigurationAndAllContries {
    @Expose
    @SerializedName("Configuration")
    private List<CountryEntity> configuration;
    ConfigurationEntity configurationEntity = null;
}
