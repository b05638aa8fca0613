// Stand-in for Google Mobile Ads' ad loader service: takes the listener and options, and a load always fails with no fill.
package adclient;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.G9;
import com.google.android.gms.internal.ads.S8;

public final class AdLoaderService {
    public G9 nativeAdListener;
    public S8 nativeAdOptions;
    public AdListener adListener;

    public void setNativeAdListener(G9 listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public void setNativeAdOptions(S8 options) throws RemoteException {
        this.nativeAdOptions = options;
    }

    public void loadAd(AdRequestParcel request) throws RemoteException {
        // The request is ignored here, whereas the real service sends it out to fetch an ad.
        if (adListener != null) {
            adListener.onAdFailedToLoad(LoadAdError.noFill());
        }
    }
}
