/*
 * Public string fields bound by Gson from single-letter JSON keys; with no accessors, callers read
 * and write them directly.
 */
package com.prisavan.baby.games.coloring.book.kids.Notification.Models;

import com.google.gson.annotations.SerializedName;

public class MediaItem {
    @SerializedName("a")
    public String actionType;
    @SerializedName("c")
    public String caption;
    @SerializedName("s")
    public String source;
    @SerializedName("f")
    public String fileName;
    @SerializedName("l")
    public String link;
}
