/*
 * Gson model of the reminder settings. Each field is filled from its short JSON key and read only
 * through the getters.
 */
package com.prisavan.baby.games.coloring.book.kids.Notification.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The not_c reminder settings: app versions that get none, the hours window ("from,to") and the
 * apps the reminder is for.
 */
public class NotificationConfig {
    @SerializedName("a_v")
    private String appVersion;

    /**
     * Raw text, not parsed here; it is null when the key is absent.
     */
    @SerializedName("n_t")
    private String hours;

    @SerializedName("l_n")
    private List<ItemInfo> apps;

    public final String getAppVersion() {
        return appVersion;
    }

    public final String getHours() {
        return hours;
    }

    public final List<ItemInfo> getApps() {
        return apps;
    }
}
