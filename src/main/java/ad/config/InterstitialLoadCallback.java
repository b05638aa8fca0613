package ad.config;

import S1.i_2;
import com.prisavan.baby.games.coloring.book.kids.ScreenHelpers;

/**
 * Resets ScreenHelpers.interstitialLoading on both outcomes. ScreenHelpers.interstitial gets the
 * ad, or null on error.
 */
public final class InterstitialLoadCallback extends d2.b_2 {
    @Override
    public final void c(i_2 error) {
        ScreenHelpers.interstitialLoading = false;
        ScreenHelpers.interstitial = null;
    }

    @Override
    public final void f(Object ad) {
        d2.a_2 interstitialAd = (d2.a_2) ad;
        ScreenHelpers.interstitialLoading = false;
        ScreenHelpers.interstitial = interstitialAd;
    }
}
