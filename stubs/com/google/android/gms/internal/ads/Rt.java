// Stand-in for a Google Mobile Ads request state.
package com.google.android.gms.internal.ads;

public class Rt {
    public Throwable error;
    public boolean active;

    public void d(Throwable error) {
        this.error = error;
    }

    public void N(boolean active) {
        this.active = active;
    }
}
