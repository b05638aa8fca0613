package com.prisavan.baby.games.coloring.book.kids.Models;

public class Rule {
    @Z3.b_2("l")
    public String language;
    @Z3.b_2("c")
    public String country;
    /**
     * The SDK level is held as text, so any comparison against it is a string match.
     */
    @Z3.b_2("s")
    public String sdkVersion;
    @Z3.b_2("a")
    public String value;
    @Z3.b_2("f")
    public String type;
}
