/*
 * When run, ends the activity it was built with; it does the same for every kind.
 */
package homeflow;

import android.app.Activity;

/**
 * Runs once the interstitial shown on the home button is done (kind 3 reveal the colour, kind 4
 * neon drawing): closes the screen, back to the main menu.
 */
public final class ShareCallback implements Runnable {
    public final Activity activity;
    public final int kind;

    public ShareCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
