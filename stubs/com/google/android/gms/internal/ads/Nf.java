// Stand-in for a Google Mobile Ads (Dagger) config provider.
package com.google.android.gms.internal.ads;

public interface Nf extends MF {
}
