/*
 * Creates a fresh player for the celebration sound, stores it on the SoundManager and starts it at
 * a fixed reduced volume.
 */
package app.playback;

import com.prisavan.baby.games.coloring.book.kids.R;

import android.content.Context;
import android.media.MediaPlayer;

import app.media.SoundManager;

/**
 * Queued by SoundManager.play: plays the success sound once on the owner's player, at the same
 * volume and curve as SoundPlaybackTask.
 */
public final class SoundPlayRunnable implements Runnable {
    public final SoundManager owner;
    public final Context context;

    public SoundPlayRunnable(SoundManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        MediaPlayer player = MediaPlayer.create(context, R.raw.celebration);
        // MediaPlayer.create returns null when the sound cannot be prepared. In that case nothing
        // plays and the owner's player is left as it was.
        if (player == null) {
            return;
        }
        owner.mediaPlayer = player;
        // The gain is 1 - ln 40 / ln 100 ≈ 1 - 0.80 ≈ 0.20, and the same value is used for both
        // channels.
        float gain = (float) (1.0d - (Math.log(100 - 60) / Math.log(100.0d)));
        player.setVolume(gain, gain);
        player.start();
    }
}
