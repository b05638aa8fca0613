// Stand-in for a Google Mobile Ads render callback.
package com.google.android.gms.internal.ads;

public interface X0_2 {
}
