// Stand-in for Google Mobile Ads' crash/error reporter: errors are only logged.
package adslog;

import android.util.Log;

public final class ErrorReporter {
    public void report(String where, Throwable t) {
        Log.w("Ads", where, t);
    }
}
