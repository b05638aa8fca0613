/*
 * Gson model for one rule, with public string fields for language, country, SDK version, a value
 * and a type.
 */
package com.prisavan.baby.games.coloring.book.kids.Models;

import com.google.gson.annotations.SerializedName;

public class Rule {
    @SerializedName("l")
    public String language;
    @SerializedName("c")
    public String country;
    @SerializedName("s")
    public String sdkVersion;
    @SerializedName("a")
    public String value;
    @SerializedName("f")
    public String type;
}
