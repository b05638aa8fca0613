// Stand-in for a Google Mobile Ads helper pair: s() checks a value (nothing to check here), j() appends a number to a message.
package com.google.android.gms.internal.ads;

public final class l0_2 {
    public static void s(Object value) {
    }

    public static String j(String message, long value) {
        return message + value;
    }
}
