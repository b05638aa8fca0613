// Stand-in for a Google Mobile Ads internal factory (track infos per group) and async callable.
package com.google.android.gms.internal.ads;

public interface KJ {
    nx b(int type, Zi group, int[] supports);

    Object a_6();
}
