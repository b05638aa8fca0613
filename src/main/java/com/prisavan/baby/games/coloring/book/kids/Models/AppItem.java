/*
 * Gson model mapping the JSON keys l, t, i and ic onto four package-private string fields.
 */
package com.prisavan.baby.games.coloring.book.kids.Models;

import com.google.gson.annotations.SerializedName;

public class AppItem {

    @SerializedName("l")
    String packageName;
    @SerializedName("t")
    String title;
    @SerializedName("i")
    String id;
    @SerializedName("ic")
    String iconName;
}
