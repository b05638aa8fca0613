/*
 * Gson model for a rule response: message and title strings, an app version string, and the list
 * of Rule entries read from l_a_r.
 */
package com.prisavan.baby.games.coloring.book.kids.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RuleResponse {
    @SerializedName("f_r_m")
    String message;
    @SerializedName("f_r_t")
    String title;
    @SerializedName("a_v")
    private String appVersion;
    @SerializedName("l_a_r")
    List<Rule> rules;
}
