/*
 * Holds an ad unit's settings parsed by Gson from JSON keys such as ad_units and status_load, plus
 * setters that let callers patch in fallbacks after parsing. The unit id and size fallbacks are
 * fixed strings, and enableStatus can only turn status on, never off; statusLoad is the one flag a
 * caller can set either way.
 */
package ad.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdUnitConfig implements Serializable {
    @SerializedName("status")
    private boolean status;

    @SerializedName("ad_units")
    private String adUnits;

    @SerializedName("ads_size")
    private String adsSize;

    @SerializedName("activity_name")
    private String activityName;

    @SerializedName("status_load")
    private boolean statusLoad;

    public final String getActivityName() {
        return this.activityName;
    }

    public final String getAdUnits() {
        return this.adUnits;
    }

    public final String getAdsSize() {
        return this.adsSize;
    }

    public final boolean getStatus() {
        return this.status;
    }

    public final boolean isStatusLoad() {
        return this.statusLoad;
    }

    public final void setDefaultAdUnit() {
        this.adUnits = "ca-app-pub-0000000000000000/0000000000";
    }

    public final void setDefaultAdsSize() {
        this.adsSize = "AUTO_SIZE_MY";
    }

    public final void enableStatus() {
        this.status = true;
    }

    public final void setStatusLoad(boolean statusLoad) {
        this.statusLoad = statusLoad;
    }
}
