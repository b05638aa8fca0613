// Stand-in for a Google Mobile Ads (media) track group: its length.
package com.google.android.gms.internal.ads;

public final class Zi {
    public int a;
}
