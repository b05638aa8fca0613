package com.prisavan.baby.games.coloring.book.kids.Notification.Models;

import json.JsonKey;

public class ItemInfo {
    @JsonKey("ic")
    private String icon;

    @JsonKey("i")
    private String id;

    @JsonKey("l")
    private String link;

    @JsonKey("t")
    private String title;
    /**
     * This field has no JsonKey, so it stays 0 until code sets it after parsing.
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
