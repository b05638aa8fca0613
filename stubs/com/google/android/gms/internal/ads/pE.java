// Stand-in for Google Mobile Ads' event bridge: events are dropped.
package com.google.android.gms.internal.ads;

public class pE {
    public void u1(Object event) {
    }
}
