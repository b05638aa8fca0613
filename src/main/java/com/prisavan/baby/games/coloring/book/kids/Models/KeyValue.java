package com.prisavan.baby.games.coloring.book.kids.Models;

/**
 * Fields default to null, so readers must allow for a missing key or value.
 */
public class KeyValue {
    @Z3.b_2("f_n")
    private String key;

    @Z3.b_2("f_s")
    private String value;
}
