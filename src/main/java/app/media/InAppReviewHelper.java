/*
 * Runs the in-app review flow and falls back to the store listing. requestReview has to run first,
 * because it creates the ReviewManager and asks for review info. launchReview starts the in-app
 * flow only when both the manager and reviewInfo are present. Otherwise it opens the store page
 * for the package.
 */
package app.media;

import com.google.android.gms.tasks.Task;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewInfo;

import app.library.ComponentHandler;
import app.listeners.ActivityTaskListener;
import app.progress.DrawingDao;
import tasks.ProxyTarget;


import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.Date;

public final class InAppReviewHelper {
    public ReviewInfo reviewInfo;
    public long requestTime;
    public ReviewManager reviewManager;

    public final void requestReview(Context context) {
        // Prefers the application context; the given context is kept only when
        // getApplicationContext returns null.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        this.reviewManager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> task = this.reviewManager.requestReviewFlow();
        // The result arrives later through the listener, and until reviewInfo is set launchReview
        // takes the store fallback.
        task.addOnCompleteListener(new ComponentHandler(this, 7));
    }

    public final void launchReview(Activity activity, ProxyTarget proxyTarget) {
        // Stored in whole seconds, and recorded on every call including the fallback: a clock of
        // 12,345 ms gives 12 after integer division.
        this.requestTime = new Date().getTime() / 1000;
        ReviewManager manager = this.reviewManager;
        if (manager != null) {
            ReviewInfo info = this.reviewInfo;
            if (info != null) {
                Task<Void> task = manager.launchReviewFlow(activity, info);
                task.addOnCompleteListener(new DrawingDao(this, activity, proxyTarget));
                ActivityTaskListener failureListener = new ActivityTaskListener(activity, 7);
                // Failure callbacks run on the main thread.
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
                return;
            }
        }
        // Runs when there is no manager or no review info yet. It opens the store app's page for
        // this package, or the store's web page when no store app is there.
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("market://details?id=");
            sb.append(activity.getPackageName());
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
        } catch (ActivityNotFoundException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("https://play.google.com/store/apps/details?id=");
            sb.append(activity.getPackageName());
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
        }
    }
}
