/*
 * Single-method interface, so a lambda can serve as the callback.
 */
package app.audio;

/**
 * Told when a queued sound has finished playing (or was skipped).
 */
public interface SoundCallback {
    void onFinished();
}
