package com.prisavan.baby.games.coloring.book.kids.Models;

/**
 * Uses the same four keys as AppItem, so one payload shape fits both classes.
 */
public class AppInfo {

    @Z3.b_2("l")
    private String packageName;
    @Z3.b_2("t")
    private String title;
    @Z3.b_2("i")
    private String id;
    @Z3.b_2("ic")
    private String iconName;
}
