// Stand-in for Google Mobile Ads' AdLoader.Builder for native ads.
package nativeads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

import adclient.AdLoaderService;

public final class NativeAdLoaderBuilder {
    public final Context context;
    public final String adUnitId;
    public final AdLoaderService service = new AdLoaderService();

    public NativeAdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public NativeAdLoaderBuilder withAdListener(AdListener listener) {
        service.adListener = listener;
        return this;
    }

    public NativeAdLoader build() {
        return new NativeAdLoader(context, service);
    }
}
