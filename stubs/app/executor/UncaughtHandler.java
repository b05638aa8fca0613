package app.executor;

import android.util.Log;

/** Stands in for Glide's GlideExecutor.UncaughtThrowableStrategy; DEFAULT logs, as Glide's default does. */
public interface UncaughtHandler {
    UncaughtHandler DEFAULT = throwable -> {
        if (throwable != null) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", throwable);
        }
    };

    void handle(Throwable throwable);
}
