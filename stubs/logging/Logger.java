// Stand-in for a Play/Ads internal logger: a tag, printf-style debug lines, and a shared error reporter.
package logging;

import android.util.Log;

import adslog.ErrorReporter;

public class Logger {
    public static final Logger instance = new Logger("Ads");
    public final String tag;
    public final ErrorReporter reporter = new ErrorReporter();

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(String format, Object... args) {
        Log.d(tag, args.length == 0 ? format : String.format(format, args));
    }
}
