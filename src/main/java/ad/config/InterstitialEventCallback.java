package ad.config;

import com.google.android.gms.ads.FullScreenContentCallback;

import android.app.Activity;

import app.media.SoundPlayerBase;
import com.prisavan.baby.games.coloring.book.kids.ScreenHelpers;

/**
 * Forwards each event as codes 1 to 5 and resets ScreenHelpers.interstitialLoading to false in
 * every case.
 */
public final class InterstitialEventCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final ResultCallback listener;

    public InterstitialEventCallback(Activity activity, ResultCallback cb) {
        this.listener = cb;
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.listener.onResult(1);
        ScreenHelpers.interstitialLoading = false;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Sound resumes before the listener is told.
        SoundPlayerBase.resume();
        this.listener.onResult(2);
        // Only onAdDismissedFullScreenContent and onAdFailedToShowFullScreenContent clear
        // ScreenHelpers.interstitial. The other events keep it.
        ScreenHelpers.interstitial = null;
        ScreenHelpers.interstitialLoading = false;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        this.listener.onResult(3);
        ScreenHelpers.interstitial = null;
        ScreenHelpers.interstitialLoading = false;
        // Runs last, after ScreenHelpers.interstitial and ScreenHelpers.interstitialLoading are
        // already cleared.
        ScreenHelpers.loadInterstitial(this.activity);
    }

    @Override
    public final void e() {
        this.listener.onResult(4);
        ScreenHelpers.interstitialLoading = false;
    }

    @Override
    public final void g() {
        this.listener.onResult(5);
        ScreenHelpers.interstitialLoading = false;
    }
}
