/*
 * Holds one content provider of a country as Gson reads it: id and producer come from the JSON
 * keys Id and Producer. countryId has no JSON mapping, so it stays null until setCountryId is
 * called.
 */
package pt.sapo.mobile.android.newsstand.data.local.database.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A content provider of a country, stored in the Content_providers table.
 */
public class CountryContentProvidersEntity {

    public static final String COUNTRY_CONTENT_PROVIDERS_TABLE = "Content_providers";

    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("Producer")
    private String producer;

    private String countryId;

    /**
     * Takes producer before id, the reverse of the field order, so callers must pass them in that
     * order.
     */
    public CountryContentProvidersEntity(String producer, String id) {
        this.producer = producer;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getProducer() {
        return producer;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }
}
