// Stand-in for a Google Mobile Ads queued request.
package com.google.android.gms.internal.ads;

public final class Ws {
    public boolean v0;
}
