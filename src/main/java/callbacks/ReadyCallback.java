/*
 * Finishes its activity when run; kind is stored but never read.
 */
package callbacks;

import android.app.Activity;

/**
 * Runs once the interstitial shown on leaving pixel art is done (kind 0): closes the screen.
 */
public final class ReadyCallback implements Runnable {
    public final Activity activity;
    public final int kind;

    public ReadyCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
