/*
 * Records an interstitial load outcome in ScreenHelpers' static fields, which are shared state
 * rather than fields of this callback.
 */
package ad.config;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.prisavan.baby.games.coloring.book.kids.ScreenHelpers;

/**
 * Resets ScreenHelpers.interstitialLoading on both outcomes. ScreenHelpers.interstitial gets the
 * ad, or null on error.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        ScreenHelpers.interstitialLoading = false;
        ScreenHelpers.interstitial = null;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // The callback receives the ad typed as Object, so this cast throws ClassCastException if
        // anything other than an InterstitialAd arrives.
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        ScreenHelpers.interstitialLoading = false;
        ScreenHelpers.interstitial = interstitialAd;
    }
}
