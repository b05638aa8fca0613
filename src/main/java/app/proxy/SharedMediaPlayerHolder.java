/*
 * Keeps one static MediaPlayer for tap sounds, shared by every view, along with small static
 * helpers. playSound releases the current player before it creates the next, so at most one tap
 * sound is live. The switch and the player are static, so they are global to the process.
 */
package app.proxy;

import android.media.MediaPlayer;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import app.media.ReleaseOnCompletionListener;
import builders.IntSet;

/**
 * The tap sounds: one shared player, released when its sound ends, and a short press bounce.
 * Subclasses are animation-end callbacks (onAnimationEnd).
 */
public class SharedMediaPlayerHolder {
    public static MediaPlayer mediaPlayer;
    public static boolean tapSoundEnabled = true;

    public void onAnimationEnd() {
    }

    // Plays the raw sound once when tap sounds are on; a new tap stops the previous sound.
    public static void playSound(View view, int soundId) {
        if (!tapSoundEnabled || view == null) {
            return;
        }
        try {
            if (mediaPlayer != null) {
                // The old player is released and the field cleared first, so a failure while
                // creating the next one leaves no stale reference.
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // create returns null when the sound cannot be prepared; in that case nothing plays.
            mediaPlayer = MediaPlayer.create(view.getContext(), soundId);
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new ReleaseOnCompletionListener());
                mediaPlayer.start();
            }
        } catch (Exception e) {
            // Any exception is only logged, so a tap sound never ends the app.
            Log.e("here", "" + e);
        }
    }

    // Shrinks the view to 90% and back.
    public static void bounce(View view) {
        if (view == null) {
            return;
        }
        // Cancelling first stops a running bounce, so rapid taps restart it from the current scale
        // rather than stacking animations.
        view.animate().cancel();
        // The view shrinks to 0.9 over 100 ms, then the end action grows it back to 1.0 over 100
        // ms, 200 ms in all.
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100L)
                .withEndAction(() -> view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L));
    }

    // The last value reached from start by step without passing end (end itself when step divides).
    public static int getProgressionLastElement(int start, int end, int step) {
        // Example: start 0, end 10, step 3 gives 10 - 1 = 9; step -3 from 10 down to 0 gives 0 + 1
        // = 1. With step 0 and start greater than end, floorMod by 0 throws ArithmeticException.
        if (step > 0) {
            return start >= end ? end : end - differenceModulo(end, start, step);
        }
        return start <= end ? end : end + differenceModulo(start, end, -step);
    }

    private static int differenceModulo(int a, int b, int c) {
        // floorMod keeps each term in 0..c-1 even for negative inputs and never forms a - b, which
        // could overflow. For example, a = -1, b = 2, c = 3 gives 0.
        return Math.floorMod(Math.floorMod(a, c) - Math.floorMod(b, c), c);
    }

    // Stand-in for the ads event log: the event is only logged.
    public static void reportEvent(Object target, String event, Pair... params) {
        Log.d("Ads", event);
    }

    /**
     * Returns the given set unchanged.
     */
    public static IntSet buildSet(IntSet set) {
        return set;
    }
}
