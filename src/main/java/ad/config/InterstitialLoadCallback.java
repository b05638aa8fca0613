package ad.config;

import S1.i_2;

/**
 * Resets e_2.j on both outcomes. e_2.k gets the ad, or null on error.
 */
public final class InterstitialLoadCallback extends d2.b_2 {
    @Override
    public final void c(i_2 error) {
        com.bumptech.glide.e_2.j = false;
        com.bumptech.glide.e_2.k = null;
    }

    @Override
    public final void f(Object obj) {
        d2.a_2 interstitialAd = (d2.a_2) obj;
        com.bumptech.glide.e_2.j = false;
        com.bumptech.glide.e_2.k = interstitialAd;
    }
}
