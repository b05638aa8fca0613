// Stand-in for a Google Mobile Ads JavaScript task holder.
package com.google.android.gms.internal.ads;

public final class f8 {
    public Object c;
}
