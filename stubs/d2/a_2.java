// Stand-in for Google Mobile Ads' InterstitialAd: a load never fills, so the load callback's failure path runs.
package d2;

import android.app.Activity;
import android.content.Context;

import S1.i_2;
import S1.r_2;

public abstract class a_2 {
    public static void load(Context context, String adUnitId, Object request, b_2 callback) {
        callback.c(i_2.noFill());
    }

    public abstract void setFullScreenContentCallback(r_2 callback);

    public abstract void show(Activity activity);
}
