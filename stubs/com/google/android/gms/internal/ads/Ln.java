// Stand-in for a Google Mobile Ads loader state.
package com.google.android.gms.internal.ads;

public final class Ln {
    public boolean v;
    public Object u;
    public Object A;
    public xc C;

    public void d() {
    }
}
