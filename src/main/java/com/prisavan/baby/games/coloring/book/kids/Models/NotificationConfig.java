/*
 * Gson model holding an app version string, a notification title and a list of AppInfo entries
 * read from l_n.
 */
package com.prisavan.baby.games.coloring.book.kids.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationConfig {

    @SerializedName("a_v")
    private String appVersion;
    @SerializedName("n_t")
    private String notificationTitle;
    @SerializedName("l_n")
    List<AppInfo> lastNotifications;
}
