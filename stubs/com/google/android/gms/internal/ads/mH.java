// Stand-in for a Google Mobile Ads view holder: its views by id.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

public final class mH {
    public final SparseArray y = new SparseArray();
}
