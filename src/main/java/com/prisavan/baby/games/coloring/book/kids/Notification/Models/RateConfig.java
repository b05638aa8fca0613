package com.prisavan.baby.games.coloring.book.kids.Notification.Models;

import json.JsonKey;

import java.util.List;

/**
 * Rate prompt settings read from JSON. Each field is bound to the short key in its JsonKey
 * annotation.
 */
public class RateConfig {
    @JsonKey("a_v")
    private String appVersion;

    @JsonKey("l_a_r")
    List<MediaItem> appList;

    @JsonKey("f_r_m")
    String rateMessage;

    @JsonKey("f_r_t")
    String rateTitle;


    public final String getAppVersion() {
        return appVersion;
    }

    public final List getAppList() {
        return appList;
    }

    public final String getRateMessage() {
        return rateMessage;
    }
    public final String getRateTitle() {
        return rateTitle;
    }
    }
