// Stand-in for a Google Mobile Ads request sink.
package com.google.android.gms.internal.ads;

public interface Ut {
    void a(Rt request);
}
