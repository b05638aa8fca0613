/*
 * Reacts to a failed Play services task on behalf of an activity. Only kind 7 does anything; every
 * other kind ignores the failure.
 */
package app.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Task failure listener bound to an activity. Kind 7 (the in-app review flow failing) opens the
 * store page for this package instead, as InAppReviewHelper does when no review info is ready.
 */
public final class ActivityTaskListener implements OnFailureListener {
    public final Activity activity;
    public final int kind;

    public ActivityTaskListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        if (kind == 7) {
            try {
                // Opens the store listing built from getPackageName(). When no app handles the
                // VIEW intent, the exception is swallowed and nothing happens.
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
