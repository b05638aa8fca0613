/*
 * Completion listener that tells the owning SoundPlaybackTask's callback that playback has
 * finished.
 */
package app.media;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final SoundPlaybackTask owner;

    public PlaybackCompletionListener(SoundPlaybackTask soundPlaybackTask) {
        this.owner = soundPlaybackTask;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        SoundPlaybackTask soundPlaybackTask = this.owner;
        // Nothing is reported when the task has no context or no callback.
        if (soundPlaybackTask.context != null && soundPlaybackTask.callback != null) {
            this.owner.callback.onFinished();
        }
    }
}
