package ad.config;

import S1.r_2;

import android.app.Activity;

import app.media.SoundPlayerBase;

/**
 * Forwards each event as codes 1 to 5 and resets e_2.j to false in every case.
 */
public final class InterstitialEventCallback extends r_2 {
    public final Activity activity;
    public final ResultCallback listener;

    public InterstitialEventCallback(Activity activity, ResultCallback cb) {
        this.listener = cb;
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.listener.onResult(1);
        com.bumptech.glide.e_2.j = false;
    }

    @Override
    public final void b() {
        // Sound resumes before the listener is told.
        SoundPlayerBase.resume();
        this.listener.onResult(2);
        // Only b and d clear e_2.k. The other events keep it.
        com.bumptech.glide.e_2.k = null;
        com.bumptech.glide.e_2.j = false;
    }

    @Override
    public final void d() {
        this.listener.onResult(3);
        com.bumptech.glide.e_2.k = null;
        com.bumptech.glide.e_2.j = false;
        // Runs last, after e_2.k and e_2.j are already cleared.
        com.bumptech.glide.e_2.a(this.activity);
    }

    @Override
    public final void e() {
        this.listener.onResult(4);
        com.bumptech.glide.e_2.j = false;
    }

    @Override
    public final void g() {
        this.listener.onResult(5);
        com.bumptech.glide.e_2.j = false;
    }
}
