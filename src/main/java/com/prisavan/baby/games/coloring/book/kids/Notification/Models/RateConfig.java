package com.prisavan.baby.games.coloring.book.kids.Notification.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Rate prompt settings read from JSON. Each field is bound to the short key in its SerializedName
 * annotation.
 */
public class RateConfig {
    @SerializedName("a_v")
    private String appVersion;

    @SerializedName("l_a_r")
    List<MediaItem> appList;

    @SerializedName("f_r_m")
    String rateMessage;

    @SerializedName("f_r_t")
    String rateTitle;


    public final String getAppVersion() {
        return appVersion;
    }

    public final List<MediaItem> getAppList() {
        return appList;
    }

    public final String getRateMessage() {
        return rateMessage;
    }
    public final String getRateTitle() {
        return rateTitle;
    }
    }
