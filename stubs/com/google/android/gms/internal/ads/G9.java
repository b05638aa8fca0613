// Stand-in for Google Mobile Ads' native-ad-loaded listener; never called, since no ad fills.
package com.google.android.gms.internal.ads;

public final class G9 {
    public final Object target;
    public final int kind;

    public G9(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
