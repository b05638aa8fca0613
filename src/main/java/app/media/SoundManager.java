/*
 * Process-wide holder of one MediaPlayer and a single-thread executor for playing a sound. play
 * releases any current player, then queues a SoundPlayRunnable built with this manager and the
 * context, so the work runs off the calling thread one task at a time. The three release methods
 * stop and free the player in the same way and differ only in how an IllegalStateException is
 * logged.
 */
package app.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.prisavan.baby.games.coloring.book.kids.webservice.ApiClient;
import com.prisavan.baby.games.coloring.book.kids.webservice.ClientInfo;
import callbacks.ErrorCallback;
import app.playback.SoundPlayRunnable;

public final class SoundManager {
    public static ExecutorService executor = Executors.newSingleThreadExecutor();
    public static SoundManager instance;
    public MediaPlayer mediaPlayer;
     static {
        Executors.newSingleThreadExecutor();
    }

    /**
     * Creates the instance on the first call; there is no locking.
     */
    public static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    public void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                // Only a playing or looping player is stopped first, and release and clearing the
                // field follow either way. If stop or release throws, the field keeps the old
                // player.
                if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (IllegalStateException e) {
                e.fillInStackTrace();
            }
        }
    }

    public void releasePlayerLogged() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (IllegalStateException e) {
                String TAG = "here";
                Log.e(TAG, "" + e.toString());
            }
        }
    }

    public void releasePlayerWithCode() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (IllegalStateException e) {
                String TAG = "here";
                Log.e(TAG, "598" + e.toString());
            }
        }
    }

    public void play(final Context context) {
        // Recreates the executor if the static field has been cleared.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        if (context != null) {
            try {
                // The previous player is freed before the new task is queued.
                releasePlayerLogged();
                executor.execute(new SoundPlayRunnable(this, context));
            } catch (Exception e) {
                String TAG = "here";
                Log.e(TAG, "" + e.toString());
                // On failure, the error text and the context's class name are posted as plain text
                // through ApiClient, and ErrorCallback handles the reply.
                okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"),
                        context.getClass().getSimpleName() + "Medeia_396" + e);
                ClientInfo clientInfo = new ClientInfo(context);
                ApiClient.getInstance().api.send_error_in_app(clientInfo, requestBody).enqueue(new ErrorCallback(8));
            }
        }
    }
}
