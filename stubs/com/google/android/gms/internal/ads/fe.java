// Stand-in for a Google Mobile Ads settable future.
package com.google.android.gms.internal.ads;

public class fe {
    public Object value;

    public void l(Object value) {
        this.value = value;
    }
}
