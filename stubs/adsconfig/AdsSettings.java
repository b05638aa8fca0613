// Stand-in for Google Mobile Ads' settings holder; every flag reads its default.
package adsconfig;

public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();
    public final AdsFlags flags = new AdsFlags();
}
