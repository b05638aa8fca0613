// Stand-in for Google Mobile Ads' LoadAdError: code, message and domain of a failed load.
package S1;

public final class i_2 {
    public final int code;
    public final String message;
    public final String domain;

    public i_2(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The error every load gets here: no ad is ever served. */
    public static i_2 noFill() {
        return new i_2(3, "No fill.", "com.google.android.gms.ads");
    }
}
