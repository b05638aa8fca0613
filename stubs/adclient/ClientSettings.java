// Stand-in for Google Mobile Ads' client flag settings; every flag reads its default.
package adclient;

import adsconfig.AdsFlags;

public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    public final AdsFlags flags = new AdsFlags();
}
