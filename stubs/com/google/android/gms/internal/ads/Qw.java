// Stand-in for Google Mobile Ads' list capacity helper: grows by half, at least to the needed size.
package com.google.android.gms.internal.ads;

public final class Qw {
    public static int d(int capacity, int needed) {
        return Math.max(needed, capacity + (capacity >> 1) + 1);
    }
}
