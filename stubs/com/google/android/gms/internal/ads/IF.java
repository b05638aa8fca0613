// Stand-in for Google Mobile Ads' (Dagger) factory.
package com.google.android.gms.internal.ads;

public interface IF extends MF {
}
