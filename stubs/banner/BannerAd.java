// Stand-in for a Google Mobile Ads banner result; never produced, since no ad fills.
package banner;

public final class BannerAd {
}
