/*
 * Runs once after a delay: it pauses the stream whose id is held in the manager's pendingValue on
 * the shared sound pool, then clears suspended so that the next movement can play the sound again.
 */
package tasks;

import app.media.SoundPoolManager;

/**
 * Posted for the length of the brush sound (kind 4): stops the brush stream so the next stroke
 * movement can start it again.
 */
public final class ReleaseTask implements Runnable {
    public final SoundPoolManager manager;
    public final int kind;

    public ReleaseTask(SoundPoolManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The pool is static and may be null. suspended is cleared either way, so the sound is
        // never left blocked.
        if (SoundPoolManager.soundPool != null) {
            SoundPoolManager.soundPool.pause(manager.pendingValue);
        }
        manager.suspended = false;
    }
}
