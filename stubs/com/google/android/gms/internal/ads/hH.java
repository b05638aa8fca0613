// Stand-in for a Google Mobile Ads renderer; nothing is rendered.
package com.google.android.gms.internal.ads;

public class hH {
    public void d(SG source, Lj listener) {
    }
}
