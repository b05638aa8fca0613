/*
 * Starts an endless pulse on the start screen's play button; the owner must be a Start_Screen, or
 * the cast fails.
 */
package tasks;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.prisavan.baby.games.coloring.book.kids.Start_Screen.Start_Screen;

/**
 * Posted by the start screen one second after it opens (kind 29): the "tap to play" button starts
 * pulsing, to show where to tap.
 */
public final class DelayedTask implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        Start_Screen screen = (Start_Screen) owner;
        // A screen that is already closing gets no animation.
        if (screen.isFinishing()) {
            return;
        }
        // Shrinks the button to 90% around its centre. With a 600 ms duration and reverse repeat,
        // each in-and-out cycle takes 1200 ms, and the pulse never stops on its own.
        ScaleAnimation pulse = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(600L);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        screen.playButton.startAnimation(pulse);
    }
}
