// Stand-in for Google Mobile Ads' ad loader service: takes the listener and options, and a load always fails with no fill.
package adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.G9;
import com.google.android.gms.internal.ads.S8;

import S1.a_2;
import S1.i_2;

public final class AdLoaderService {
    public G9 nativeAdListener;
    public S8 nativeAdOptions;
    public a_2 adListener;

    public void setNativeAdListener(G9 listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public void setNativeAdOptions(S8 options) throws RemoteException {
        this.nativeAdOptions = options;
    }

    public void loadAd(AdRequestParcel request) throws RemoteException {
        if (adListener != null) {
            adListener.b(i_2.noFill());
        }
    }
}
