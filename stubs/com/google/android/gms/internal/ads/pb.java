// Stand-in for a Google Mobile Ads mediation adapter wrapper.
package com.google.android.gms.internal.ads;

public final class pb {
    public Object u;
}
