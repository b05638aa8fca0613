// Stand-in for a Google Mobile Ads runnable: kind 23 loads a native ad request off the main thread (and fails with no fill).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import adclient.AdRequestData;
import adclient.AdRequestParcel;
import adutil.AdLog;
import nativeads.NativeAdLoader;

public final class xy implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public xy(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 23) {
            NativeAdLoader loader = (NativeAdLoader) target;
            try {
                loader.service.loadAd(AdRequestParcel.create(loader.context, (AdRequestData) argument));
            } catch (RemoteException e) {
                AdLog.error("Failed to load ad.", e);
            }
        }
    }
}
