// Stand-in for Google Mobile Ads' AdView (banner): a plain FrameLayout that never shows an ad.
package adview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import adclient.AdRequestData;

public final class BannerAdView extends FrameLayout {
    public String adUnitId;

    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // No ad ever fills; a banner has no failure callback here, so nothing follows.
    public void loadAd(AdRequestData request) {
    }

    /**
     * Empty here, whereas Mobile Ads' AdView.destroy releases the ad and its resources.
     */
    public void destroy() {
    }

    public void resume() {
    }

    public void pause() {
    }
}
