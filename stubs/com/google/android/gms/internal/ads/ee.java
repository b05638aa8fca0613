// Stand-in for a Google Mobile Ads failure hook.
package com.google.android.gms.internal.ads;

public class ee {
    public void a() {
    }
}
