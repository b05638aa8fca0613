package app.media;

import Y1.f0_2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import app.library.ComponentHandler;
import app.listeners.ActivityTaskListener;
import app.progress.DrawingDao;
import app.target.ProxyTarget;
import app.tasks.ConnectorCallback;

import com.google.android.gms.common.api.Status;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Fetches review info from the Play review service and launches the in-app review. When no info is
 * ready, it opens the store listing instead.
 */
public final class InAppReviewHelper {
    public s3.b_2 reviewInfo;
    public long requestTime;
    public t4.g reviewManager;

    public final void requestReview(Context context2) {
        // The application context is preferred so the service does not hold the caller. The given
        // context is used only when it has none.
        Context applicationContext = context2.getApplicationContext();
        if (applicationContext != null) {
            context2 = applicationContext;
        }
        s3.g reviewService = new s3.g(context2);
        this.reviewManager = new t4.g(reviewService);
        s3.g service = (s3.g) this.reviewManager.v;
        f0_2 logger = s3.g.c;
        logger.a("requestInAppReview (%s)", service.b);
        R2.n_2 task;
        // With no service connection, the task fails at once. Its Status carries code -1 and a
        // message looked up from the error-name maps.
        if (service.a == null) {
            Object[] args = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", f0_2.c(logger.v, "Play Store app is either not installed or not the official version", args));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap errorNames = u3.a_2.a;
            Integer errorKey = -1;
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !errorNames.containsKey(errorKey) ? ""
                    : (String) errorNames.get(errorKey)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) u3.a_2.b.get(errorKey) + ")");
            Status status = new Status(-1, message, null, null);
            task = y3.b_2.q(new s3.a_2(status));
        } else {
            R2.i_2 completionSource = new R2.i_2();
            t3.i_2 connection = service.a;
            s3.e_2 requestRunnable = new s3.e_2(service, completionSource, completionSource, 0);
            // The completion source and its callback are registered under the connection lock
            // before any work is posted.
            synchronized (connection.f) {
                connection.e.add(completionSource);
                completionSource.a.a(new ConnectorCallback(connection, 10, completionSource));
            }
            synchronized (connection.f) {
                // A count above zero only logs that a connection exists. The connect runnable
                // below is posted either way.
                if (connection.k.getAndIncrement() > 0) {
                    f0_2 connectionLogger = connection.b;
                    Object[] args = new Object[0];
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", f0_2.c(connectionLogger.v, "Already connected to the service.", args));
                    }
                }
            }
            s3.e_2 connectRunnable = new s3.e_2(connection, completionSource, requestRunnable, 1);
            connection.a().post(connectRunnable);
            task = completionSource.a;
        }
        // Both the failed and the pending task report to the same handler.
        task.a(new ComponentHandler(this, 7));
    }

    public final void launchReview(Activity activity, ProxyTarget proxyTarget) {
        // Records the attempt time in whole seconds, even when the store fallback runs.
        this.requestTime = new Date().getTime() / 1000;
        t4.g manager = this.reviewManager;
        if (manager != null) {
            s3.b_2 info = this.reviewInfo;
            if (info != null) {
                s3.c_2 infoImpl = (s3.c_2) info;
                R2.n_2 task;
                // When infoImpl.v is true, the task completes at once with null and no activity is
                // started.
                if (infoImpl.v) {
                    task = y3.b_2.r(null);
                } else {
                    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    // The wrapper activity gets the confirmation intent, the current system UI
                    // flags and a receiver that completes this task.
                    intent.putExtra("confirmation_intent", infoImpl.u);
                    intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    R2.i_2 completionSource = new R2.i_2();
                    intent.putExtra("result_receiver", new s3.d((Handler) manager.w, completionSource));
                    activity.startActivity(intent);
                    task = completionSource.a;
                }
                task.a(new DrawingDao(this, activity, proxyTarget));
                ActivityTaskListener failureListener = new ActivityTaskListener(activity, 7);
                task.c(R2.j_2.a, failureListener);
                return;
            }
        }
        // Runs when there is no manager or no review info yet. It opens the store page for this
        // package.
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("https://play.google.com/store/apps/details?id=");
            sb.append(activity.getPackageName());
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
        } catch (ActivityNotFoundException e) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("https://play.google.com/store/apps/details?id=");
            sb2.append(activity.getPackageName());
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb2.toString())));
        }
    }
}
