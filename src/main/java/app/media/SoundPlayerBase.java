/*
 * Static, shared playback state: one MediaPlayer plus the position to return to. release and pause
 * record the current position before stopping. resume seeks back to it and restarts only while
 * soundEnabled is true.
 */
package app.media;

import android.media.MediaPlayer;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class SoundPlayerBase {
    public static boolean soundEnabled = true;
    public static ExecutorService executor = Executors.newSingleThreadExecutor();
    public static MediaPlayer mediaPlayer;
    public static int pausedPosition;
    public static int volume = 40;

    public static void release() {
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            if (player.isPlaying() || mediaPlayer.isLooping()) {
                // The position is saved only if the player was playing or looping; otherwise the
                // earlier value stays.
                pausedPosition = mediaPlayer.getCurrentPosition();
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public static void pause() {
        MediaPlayer player = mediaPlayer;
        if (player != null && player.isPlaying()) {
            pausedPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
        }
    }

    public static void resume() {
        try {
            // After release the field is null, so resume does nothing until another player is
            // assigned.
            if (soundEnabled && mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.seekTo(pausedPosition);
                mediaPlayer.start();
            }
        } catch (Exception e) {
            String TAG = "here";
            Log.e(TAG, "" + e.toString());
        }
    }
}
