package com.prisavan.baby.games.coloring.book.kids.Models;

import java.util.List;

/**
 * The keys here match the "f_r_m" setting that MyFCMService stores for the rate message.
 */
public class RuleResponse {
    @Z3.b_2("f_r_m")
    String message;
    @Z3.b_2("f_r_t")
    String title;
    @Z3.b_2("a_v")
    private String appVersion;
    @Z3.b_2("l_a_r")
    List<Rule> rules;
}
