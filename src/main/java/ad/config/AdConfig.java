/*
 * Holds one ad placement's settings, filled by Gson from the JSON keys named in @SerializedName
 * and exposed only through getters. Nothing in the class writes a field, so values stay as parsed.
 * Keys missing from the JSON leave null strings, 0 or false.
 */
package ad.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdConfig implements Serializable {
    @SerializedName("id")
    private int id;

    @SerializedName("status")
    private boolean status;

    @SerializedName("ads_size")
    private String adsSize;

    @SerializedName("ads_url")
    private String adsUrl;

    @SerializedName("ads_url_external")
    private String adsUrlExternal;

    @SerializedName("ad_units")
    private String adUnits;

    @SerializedName("activity_name")
    private String activityName;

    public final String getActivityName() {
        return this.activityName;
    }

    public final String getAdsSize() {
        return this.adsSize;
    }

    public final String getAdsUrl() {
        return this.adsUrl;
    }

    public final String getAdsUrlExternal() {
        return this.adsUrlExternal;
    }

    public final String getAdUnits() {
        return this.adUnits;
    }

    public final boolean getStatus() {
        return this.status;
    }
}
