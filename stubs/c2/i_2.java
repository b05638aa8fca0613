package c2;

import android.util.Log;

/** Stands in for the ads SDK's logger (b = error, e = error with throwable). */
public final class i_2 {
    public static void b(String message) {
        Log.e("Ads", message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
