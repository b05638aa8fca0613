// Stand-in for Google Mobile Ads' click-signal exception.
package com.google.android.gms.internal.ads;

public final class i5_2 extends Exception {
}
