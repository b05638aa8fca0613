// Stand-in for a Google Mobile Ads event bridge.
package com.google.android.gms.internal.ads;

public final class Ij extends pE {
}
