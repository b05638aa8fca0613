// Stand-in for Google Mobile Ads' (Dagger) provider.
package com.google.android.gms.internal.ads;

public interface MF {
    Object h();
}
