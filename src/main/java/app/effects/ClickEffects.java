/*
 * Both methods are static pass-throughs to SharedMediaPlayerHolder, so callers need no instance
 * and the behaviour itself lives there.
 */
package app.effects;

import android.view.View;

import app.proxy.SharedMediaPlayerHolder;

/**
 * Tool-button feedback of the colouring page: the shared press bounce and tap sound.
 */
public final class ClickEffects {
    public static void bounce(View view) {
        SharedMediaPlayerHolder.bounce(view);
    }

    public static void playSound(View view, int soundId) {
        SharedMediaPlayerHolder.playSound(view, soundId);
    }
}
