package com.prisavan.baby.games.coloring.book.kids.Notification.Models;

import json.JsonKey;

import ad.config.AdUnitConfig;

/**
 * Private fields with no accessors. Values arrive only through JsonKey binding.
 */
public class StatusRecord {
    @JsonKey("name")
    private String name;

    @JsonKey("info")
    private AdUnitConfig info;

    @JsonKey("status")
    private String status;
}
