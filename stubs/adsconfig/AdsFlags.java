// Stand-in for Google Mobile Ads' flag store: no remote config, so every flag reads its default value.
package adsconfig;

import com.google.android.gms.internal.ads.U7;

public final class AdsFlags {
    public Object get(U7 flag) {
        return flag.defaultValue;
    }
}
