// Stand-in for a Google Mobile Ads render listener.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

public final class Lj {
    public final X0_2 callback;
    public final SparseArray views;

    public Lj(X0_2 callback, SparseArray views) {
        this.callback = callback;
        this.views = views;
    }
}
