package pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Periodicity implements Serializable {
    @Expose
    @SerializedName("DescriptionPT")
    private String descriptionPT;
    @Expose
    @SerializedName("DescriptionEN")
    private String descriptionEN;
    @Expose
    @SerializedName("DescriptionBR")
    private String descriptionBR;
    /**
     * If "Days" is absent from the JSON, Gson leaves this at the int default of 0, so callers
     * cannot tell a missing interval from a zero one.
     */
    @Expose
    @SerializedName("Days")
    private int days;

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getDescriptionEN() {
        return descriptionEN;
    }

    public void setDescriptionEN(String descriptionEN) {
        this.descriptionEN = descriptionEN;
    }

    public String getDescriptionPT() {
        return descriptionPT;
    }

    public void setDescriptionPT(String descriptionPT) {
        this.descriptionPT = descriptionPT;
    }

    public String getDescriptionBR() {
        return descriptionBR;
    }

    public void setDescriptionBR(String descriptionBR) {
        this.descriptionBR = descriptionBR;
    }
}
