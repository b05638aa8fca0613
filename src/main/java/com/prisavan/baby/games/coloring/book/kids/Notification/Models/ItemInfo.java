package com.prisavan.baby.games.coloring.book.kids.Notification.Models;

import com.google.gson.annotations.SerializedName;

public class ItemInfo {
    @SerializedName("ic")
    private String icon;

    @SerializedName("i")
    private String id;

    @SerializedName("l")
    private String link;

    @SerializedName("t")
    private String title;
    /**
     * This field has no @SerializedName, so it stays 0 until code sets it after parsing.
     */
    public int position;

    public final String getLink() {
        return link;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
