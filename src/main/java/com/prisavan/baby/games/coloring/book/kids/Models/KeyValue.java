/*
 * Gson model pairing a string key read from f_n with a value read from f_s.
 */
package com.prisavan.baby.games.coloring.book.kids.Models;

import com.google.gson.annotations.SerializedName;

public class KeyValue {
    @SerializedName("f_n")
    private String key;

    @SerializedName("f_s")
    private String value;
}
