// Stand-in for Google Mobile Ads' mediation load-failure callback.
package com.google.android.gms.internal.ads;

public interface Ns {
    void u(oc error);
}
