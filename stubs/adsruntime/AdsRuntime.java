// Stand-in for Google Mobile Ads' runtime singleton.
package adsruntime;

import adslog.ErrorReporter;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final ErrorReporter errorReporter = new ErrorReporter();
}
