// Stand-in for a Google Mobile Ads flag read through u8.c.t(); off.
package com.google.android.gms.internal.ads;

public final class u8 {
    public static final u8 c = new u8(Boolean.FALSE);
    public final Object value;

    public u8(Object value) {
        this.value = value;
    }

    public Object t() {
        return value;
    }
}
