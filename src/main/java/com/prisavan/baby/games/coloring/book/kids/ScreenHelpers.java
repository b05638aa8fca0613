/*
 * Holds one interstitial for the whole process in two static fields shared by every activity.
 * loadInterstitial starts a load and leaves its result to InterstitialLoadCallback;
 * showInterstitial shows whatever is loaded and continues through the Runnable.
 */
package com.prisavan.baby.games.coloring.book.kids;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ad.config.InterstitialEventCallback;
import ad.config.InterstitialLoadCallback;
import adclient.AdRequestBuilder;
import adclient.AdRequestData;
import app.media.SoundPlayerBase;
import settings.SettingsStore;

/**
 * The app's screen-size and interstitial helpers. interstitialLoading is true while an
 * interstitial loads; interstitial holds a loaded one until it is shown.
 */
public final class ScreenHelpers {
    public static boolean interstitialLoading;
    public static InterstitialAd interstitial;

    // Loads the next interstitial unless one is loaded or loading.
    public static void loadInterstitial(Activity activity) {
        if (interstitialLoading || interstitial != null) {
            return;
        }
        // Set before the asynchronous load starts, so a call arriving meanwhile returns early.
        interstitialLoading = true;
        InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", new AdRequestData(new AdRequestBuilder()), new InterstitialLoadCallback());
    }

    /**
     * Shows the loaded interstitial and runs next once it is closed or fails to show; with none
     * loaded, next runs at once. Each interstitial shown counts toward the day's count.
     */
    public static void showInterstitial(Activity activity, Runnable next) {
        InterstitialAd ad = interstitial;
        // A finishing activity cannot show it, so the flow continues straight away and the ad
        // stays for later.
        if (ad == null || activity.isFinishing()) {
            next.run();
            return;
        }
        ad.setFullScreenContentCallback(new InterstitialEventCallback(activity, code -> {
            // Only codes 2 and 3 continue the flow; any other code from the callback is ignored
            // here.
            if (code == 2 || code == 3) {
                next.run();
            }
        }));
        SettingsStore store = SettingsStore.getInstance(activity);
        // Counts the show before it happens: the stored value is read, incremented by one and
        // written back under the same key.
        SettingsStore.setInt(store.preferences.getInt("ads_day_mInterstitialAd_count", 0) + 1, "ads_day_mInterstitialAd_count");
        // Background sound is paused before the full-screen ad takes over.
        SoundPlayerBase.pause();
        ad.show(activity);
    }

    // {width, height} of the screen in pixels.
    public static int[] screenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
