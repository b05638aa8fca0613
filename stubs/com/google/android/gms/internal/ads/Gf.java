// Stand-in for a Google Mobile Ads (Dagger) context provider.
package com.google.android.gms.internal.ads;

public interface Gf extends MF {
}
