/*
 * A SoundCallback that holds the host, the activity, the animation view and the container of the
 * celebration it was built for.
 */
package loading;

import android.app.Activity;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;

import app.ads.BaseAdActivity;
import app.audio.SoundCallback;

/**
 * Built in BaseAdActivity.loadAd (kind 16) as the callback of the celebration sound. The
 * celebration goes on through AdAnimationListener when the animation ends; the end of the sound
 * changes nothing.
 */
public final class AdLoadCallback implements SoundCallback {
    public final BaseAdActivity host;
    public final Activity activity;
    public final LottieAnimationView animationView;
    public final ViewGroup container;
    public final int kind;

    public AdLoadCallback(BaseAdActivity host, Activity activity, LottieAnimationView animationView, ViewGroup container, int kind, boolean unused) {
        this.host = host;
        this.activity = activity;
        this.animationView = animationView;
        this.container = container;
        this.kind = kind;
    }

    /**
     * Empty: when the sound ends, nothing is stopped, removed or started, so the animation view
     * and its container stay as they are.
     */
    @Override
    public void onFinished() {
    }
}
