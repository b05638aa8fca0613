// Stand-in for a Google Mobile Ads overlay event: code and message.
package com.google.android.gms.internal.ads;

public final class Lv {
    public int a;
    public String b;
}
