// Stand-in for a Google Mobile Ads (Tink) primitive constructor: key and primitive classes.
package com.google.android.gms.internal.ads;

public final class CA {
    public final Object a;
    public final Object b;

    public CA(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
