package com.prisavan.baby.games.coloring.book.kids.Notification.Models;

import json.JsonKey;

/**
 * Uses the same JSON keys as ItemInfo, but its fields are package-private and have no accessors.
 */
public class ItemDetail {
    @JsonKey("l")
    String link;

    @JsonKey("i")
    String id;

    @JsonKey("t")
    String title;
    @JsonKey("ic")
    String icon;


}
