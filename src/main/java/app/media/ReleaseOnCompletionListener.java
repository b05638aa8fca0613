/*
 * Once playback completes, releases the shared player in SharedMediaPlayerHolder rather than the
 * finishing player passed in, and clears the field so later completions do nothing.
 */
package app.media;

import android.media.MediaPlayer;

import app.proxy.SharedMediaPlayerHolder;

public final class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (SharedMediaPlayerHolder.mediaPlayer != null) {
            SharedMediaPlayerHolder.mediaPlayer.release();
            SharedMediaPlayerHolder.mediaPlayer = null;
        }
    }
}
