// Stand-in for a Google Mobile Ads (media) track info.
package com.google.android.gms.internal.ads;

public final class JJ {
    public final int type;
    public final Zi group;
    public final int index;
    public final HJ parameters;
    public final int support;
    public final String language;

    public JJ(int type, Zi group, int index, HJ parameters, int support, String language) {
        this.type = type;
        this.group = group;
        this.index = index;
        this.parameters = parameters;
        this.support = support;
        this.language = language;
    }
}
