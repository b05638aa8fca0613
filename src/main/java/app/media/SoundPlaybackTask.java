/*
 * Runnable that plays the celebration sound at a fixed volume of 60 and reports completion through
 * a SoundCallback. It stores the new player in the owning SoundManager's mediaPlayer field, where
 * the manager's release methods can stop it.
 */
package app.media;

import com.prisavan.baby.games.coloring.book.kids.R;

import android.content.Context;
import android.media.MediaPlayer;

import app.audio.SoundCallback;

public final class SoundPlaybackTask implements Runnable {
    public final SoundManager owner;
    public final SoundCallback callback;
    public final Context context;
    public final int resId;
    public final float volume;

    public SoundPlaybackTask(SoundManager soundManager, Context context, SoundCallback soundCallback) {
        this.owner = soundManager;
        this.resId = R.raw.celebration;
        this.context = context;
        this.volume = 60;
        this.callback = soundCallback;
    }


        @Override
        public final void run() {
            if (this.resId != 0) {
                MediaPlayer mediaPlayer = MediaPlayer.create(this.context, this.resId);
                this.owner.mediaPlayer = mediaPlayer;
                float volume = this.volume;
                if (volume != 0.0f) {
                    // Map the 0..100 volume onto a logarithmic gain
                    float gain = (float) (1.0d - (Math.log((double) (100 - ((int) volume))) / Math.log(100.0d)));
                    // Worked number for volume 60: 1 - ln(40)/ln(100) = 1 - 3.689/4.605 ≈ 0.20,
                    // applied to both channels.
                    this.owner.mediaPlayer.setVolume(gain, gain);
                }
                this.owner.mediaPlayer.start();
                // The listener is attached after start, and PlaybackCompletionListener fires the
                // callback when the sound ends.
                this.owner.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
            } else if (this.callback != null) {
                this.callback.onFinished();
            }
        }


}
