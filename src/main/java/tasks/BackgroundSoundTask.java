/*
 * Creates the player off the UI thread and publishes it in SoundPlayerBase.mediaPlayer; a non-null
 * value there also blocks a second start.
 */
package tasks;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.prisavan.baby.games.coloring.book.kids.R;

import app.media.SoundPlayerBase;
import settings.SettingsStore;

/**
 * Run on SoundPlayerBase's executor (kind 3): starts the looping background music at the saved
 * volume, unless sound_background is off or the music already exists.
 */
public final class BackgroundSoundTask implements Runnable {
    public final Context context;
    public final int kind;

    public BackgroundSoundTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The music is on when sound_background was never stored.
        if (!SettingsStore.getInstance(context).preferences.getBoolean("sound_background", true)
                || SoundPlayerBase.mediaPlayer != null) {
            return;
        }
        try {
            MediaPlayer player = MediaPlayer.create(context, R.raw.background_music);
            // create returns null when the resource cannot be prepared, and nothing is started
            // then.
            if (player == null) {
                return;
            }
            player.setLooping(true);
            int volume = SoundPlayerBase.volume;
            if (volume > 0 && volume < 70) {
                // the same curve as the volume seek bar
                float gain = (float) (1 - (Math.log(70 - volume) / Math.log(70)));
                player.setVolume(gain, gain);
            }
            // Stored before start, so later tasks see it and return early.
            SoundPlayerBase.mediaPlayer = player;
            player.start();
        } catch (Exception e) {
            Log.e("here", "" + e);
        }
    }
}
