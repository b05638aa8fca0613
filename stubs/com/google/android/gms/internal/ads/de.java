// Stand-in for a Google Mobile Ads settable future: keeps the failure.
package com.google.android.gms.internal.ads;

public class de {
    public Throwable error;

    public void c(Throwable error) {
        this.error = error;
    }
}
