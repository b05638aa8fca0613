// Stand-in for Google Mobile Ads' AdError: code, message, domain.
package com.google.android.gms.internal.ads;

public class oc {
    public int v;
    public Object w;
    public Object x;

    public Object c() {
        return this;
    }
}
