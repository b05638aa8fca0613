package com.prisavan.baby.games.coloring.book.kids.Notification.Models;

import json.JsonKey;

/**
 * Each field binds to the one-letter JSON key in its annotation.
 */
public class MediaItem {
    @JsonKey("a")
    public String actionType;
    @JsonKey("c")
    public String caption;
    @JsonKey("s")
    public String source;
    @JsonKey("f")
    public String fileName;
    @JsonKey("l")
    public String link;
}
