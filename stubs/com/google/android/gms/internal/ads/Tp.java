// Stand-in for a Google Mobile Ads result event.
package com.google.android.gms.internal.ads;

public final class Tp {
    public final Object result;
    public final int kind;

    public Tp(Object result, int kind) {
        this.result = result;
        this.kind = kind;
    }
}
