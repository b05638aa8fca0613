// Stand-in for Google Mobile Ads' request parcel handed to the loader service.
package adclient;

import android.content.Context;

public final class AdRequestParcel {
    public final AdRequestData request;

    private AdRequestParcel(AdRequestData request) {
        this.request = request;
    }

    public static AdRequestParcel create(Context context, AdRequestData request) {
        return new AdRequestParcel(request);
    }
}
