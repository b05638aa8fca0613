// Stand-in for Google Mobile Ads' logger.
package adlog;

import android.util.Log;

public final class AdLogger {
    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
