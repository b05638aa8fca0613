// Stand-in for Google Mobile Ads' settings holder; every flag reads its default.
package flags;

import adsconfig.AdsFlags;

public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();
    public final AdsFlags flags = new AdsFlags();
}
