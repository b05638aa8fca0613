// Stand-in for Google Mobile Ads' LoadAdError: code, message and domain of a failed load.
package com.google.android.gms.ads;

public final class LoadAdError {
    public final int code;
    public final String message;
    public final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The error every load gets here: no ad is ever served. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }
}
