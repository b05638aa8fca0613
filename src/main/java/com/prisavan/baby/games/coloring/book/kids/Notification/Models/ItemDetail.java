/*
 * Gson binds link, id, title and icon from short JSON keys into package-private fields without
 * accessors.
 */
package com.prisavan.baby.games.coloring.book.kids.Notification.Models;

import com.google.gson.annotations.SerializedName;

public class ItemDetail {
    @SerializedName("l")
    String link;

    @SerializedName("i")
    String id;

    @SerializedName("t")
    String title;
    @SerializedName("ic")
    String icon;


}
