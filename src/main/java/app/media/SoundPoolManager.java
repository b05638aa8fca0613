/*
 * Shared SoundPool for short game sounds, created on demand with up to 10 streams, game usage and
 * sonification content. getInstance and loadSounds both create the pool if it is missing, so
 * calling either after releaseSoundPool builds a new pool. The same class also acts as a view
 * animator listener for ActionBarContextView visibility. The suspended flag makes it ignore the
 * end event of a cancelled animation.
 */
package app.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

import ui.view.ActionBarContextView;

/**
 * The SoundPool is static and shared by all instances. The target field holds either the
 * ActionBarContextView used by the animator listener methods or, after loadSounds, an int array of
 * sound ids.
 */
public final class SoundPoolManager implements ViewPropertyAnimatorListener {
    public static SoundPool soundPool;
    public static SoundPoolManager instance;
    public boolean suspended ;
    public Object target;
    /**
     * Visibility value applied to the view when an animation ends without being cancelled.
     */
    public int pendingValue;

    public SoundPoolManager() {
        suspended = false;
    }

    public static SoundPoolManager getInstance() {
        if (instance == null) {
            instance = new SoundPoolManager();
        }
        if (soundPool == null) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(10)
                    .setAudioAttributes(audioAttributes)
                    .build();
        }
        return instance;
    }

    public static void releaseSoundPool() {
        if (soundPool != null) {
            try {
                soundPool.release();
                // The field is cleared only when release succeeds; if it throws, the old pool
                // stays referenced.
                soundPool = null;
            } catch (IllegalStateException e) {
                e.fillInStackTrace();
            }
        }
    }

    // The games end their sounds through the instance; the pool is shared, so this releases it.
    public void release() {
        releaseSoundPool();
    }

    @Override
    public void onAnimationEnd(View animatedView) {
        // Skipped while suspended. onAnimationCancel sets the flag and onAnimationStart clears it.
        if (suspended) return;
        ActionBarContextView view = (ActionBarContextView) this.target;
        // Drops the view's reference to the finished animation before the final visibility is
        // applied.
        view.visibilityAnim = null;
        ActionBarContextView.applyVisibility(view, this.pendingValue);
    }

    @Override
    public void onAnimationCancel(View animatedView) {
        this.suspended = true;
    }

    @Override
    public void onAnimationStart(View animatedView) {
        ActionBarContextView.makeVisible((ActionBarContextView) this.target);
        this.suspended = false;
    }

    public void loadSounds(int[] resIds, Context context) {
        if (instance == null) {
            instance = new SoundPoolManager();
        }
        if (soundPool == null) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
            soundPool = new SoundPool.Builder().setMaxStreams(10).setAudioAttributes(audioAttributes).build();
        }
        // Each call replaces the previous id array, while sounds loaded earlier stay in the pool.
        this.target = new int[resIds.length];
        // Slot i holds the pool id for resIds[i], so two resource ids give a two-element array in
        // the same order, each loaded at priority 1. Loading is asynchronous, so a sound may not
        // be playable right away.
        for (int i = 0; i < resIds.length; i++) {
            ((int[]) this.target)[i] = soundPool.load(context, resIds[i], 1);
        }
    }

    /**
     * Ignores its argument; suspended starts false, as it does with the no-argument constructor.
     */
    public SoundPoolManager(int value) {}
}
