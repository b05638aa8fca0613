// Stand-in for Google Mobile Ads' config holder; every flag reads its default.
package support;

import adsconfig.AdsFlags;

public final class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();
    public final AdsFlags flags = new AdsFlags();
}
