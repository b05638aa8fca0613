// Stand-in for a Google Mobile Ads error event.
package com.google.android.gms.internal.ads;

public final class nz {
    public final int code;
    public final String message;

    public nz(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
