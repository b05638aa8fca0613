/*
 * A CountDownTimer whose only work is in onFinish; the handedOn flag makes repeated onFinish calls
 * do nothing.
 */
package splash;

import android.content.Intent;
import android.os.CountDownTimer;

import com.prisavan.baby.games.coloring.book.kids.SplashActivity;
import com.prisavan.baby.games.coloring.book.kids.Start_Screen.Start_Screen;

/**
 * Shows the splash for three seconds, then opens the start screen and closes the splash. The
 * hand-over runs once, also when SplashActivity.onDestroy calls onFinish after cancel.
 */
public final class SplashTimer extends CountDownTimer {
    public final SplashActivity activity;
    public boolean handedOn = false;

    public SplashTimer(SplashActivity activity) {
        // Runs for 3000 ms with a tick every 1000 ms; the ticks do nothing.
        super(3000L, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // A second call, whether from the timer or from onDestroy, returns here, so Start_Screen
        // is started only once and finish is called only once.
        if (handedOn) {
            return;
        }
        handedOn = true;
        activity.startActivity(new Intent(activity, Start_Screen.class));
        activity.finish();
    }
}
