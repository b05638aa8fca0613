// Stand-in for Google Mobile Ads' AdLoader: its service never fills a request.
package nativeads;

import android.content.Context;

import adclient.AdLoaderService;

public final class NativeAdLoader {
    public final Context context;
    public final AdLoaderService service;

    public NativeAdLoader(Context context, AdLoaderService service) {
        this.context = context;
        this.service = service;
    }
}
