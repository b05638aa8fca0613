package com.prisavan.baby.games.coloring.book.kids.Notification.Models;

import com.google.gson.annotations.SerializedName;

import ad.config.AdUnitConfig;

/**
 * Private fields with no accessors. Values arrive only through Gson binding by @SerializedName.
 */
public class StatusRecord {
    @SerializedName("name")
    private String name;

    @SerializedName("info")
    private AdUnitConfig info;

    @SerializedName("status")
    private String status;
}
