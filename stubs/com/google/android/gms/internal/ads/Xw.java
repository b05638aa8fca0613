// Stand-in for Google Mobile Ads' list factory.
package com.google.android.gms.internal.ads;

public final class Xw {
    public static nx o(int count, Object[] items) {
        return nx.of(count, items);
    }
}
