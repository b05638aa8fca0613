// Stand-in for Google Mobile Ads' InterstitialAd: a load never fills, so the load callback's failure path runs.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, Object request, InterstitialAdLoadCallback callback) {
        // Fails at once on the caller's thread; the Mobile Ads SDK calls back later.
        callback.onAdFailedToLoad(LoadAdError.noFill());
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
