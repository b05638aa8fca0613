// Stands in for OkHttp 3's Platform (app.net.AsyncCall logs callback failures through it).
package app.net;

import android.util.Log;

public class Platform {
    public static final Platform instance = new Platform();

    public void log(int level, String message, Throwable t) {
        Log.println(level == 5 ? Log.WARN : Log.INFO, "OkHttp", message + (t != null ? "\n" + Log.getStackTraceString(t) : ""));
    }
}
