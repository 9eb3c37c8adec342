/*
 * Holds one configuration parsed by Gson, which fills each field from the JSON key named in its
 * SerializedName annotation.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One configuration from the remote configuration list, with its countries. The countries are
 * stored in their own table.
 */
public class ConfigurationEntity {

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("Username")
    private String username;

    /**
     * Kept as a String, so callers test its text rather than a boolean.
     */
    @Expose
    @SerializedName("IsActive")
    private String isActive;

    /**
     * This field has no setter, so it is filled only by Gson through reflection; getCountries
     * returns this same list rather than a copy, so changes to it show in the entity.
     */
    @Expose
    @SerializedName("Configuration")
    private List<CountryEntity> countries;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public List<CountryEntity> getCountries() {
        return countries;
    }
}
