package com.prisavan.baby.games.coloring.book.kids.Models;

/**
 * Uses the same four keys as AppInfo; the fields are package-private rather than private.
 */
public class AppItem {

    @Z3.b_2("l")
    String packageName;
    @Z3.b_2("t")
    String title;
    @Z3.b_2("i")
    String id;
    @Z3.b_2("ic")
    String iconName;
}
