package ad.config;

import java.io.Serializable;

/**
 * Read-only holder with getters only, so no caller of this class can change a value after it is
 * populated.
 */
public class AdConfig implements Serializable {
    @Z3.b_2("id")
    private int id;

    @Z3.b_2("status")
    private boolean status;

    @Z3.b_2("ads_size")
    private String adsSize;

    @Z3.b_2("ads_url")
    private String adsUrl;

    @Z3.b_2("ads_url_external")
    private String adsUrlExternal;

    @Z3.b_2("ad_units")
    private String adUnits;

    @Z3.b_2("activity_name")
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

    /**
     * Unset status reads as false.
     */
    public final boolean getStatus() {
        return this.status;
    }
}
