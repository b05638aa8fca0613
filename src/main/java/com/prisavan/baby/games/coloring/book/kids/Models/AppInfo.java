/*
 * Gson model mapping the short JSON keys l, t, i and ic onto four private string fields.
 */
package com.prisavan.baby.games.coloring.book.kids.Models;

import com.google.gson.annotations.SerializedName;

public class AppInfo {

    @SerializedName("l")
    private String packageName;
    @SerializedName("t")
    private String title;
    @SerializedName("i")
    private String id;
    @SerializedName("ic")
    private String iconName;
}
