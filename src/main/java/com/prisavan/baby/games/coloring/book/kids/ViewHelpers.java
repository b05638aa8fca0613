/*
 * Stateless helpers. drawableToBitmap rasterises a resource, and the banner methods manage one
 * banner per container, found by BANNER_TAG. Until showBanner has added one, the pause, resume and
 * destroy calls do nothing.
 */
package com.prisavan.baby.games.coloring.book.kids;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.google.gson.Gson;

import ad.config.AdUnitConfig;
import adclient.AdRequestBuilder;
import adclient.AdRequestData;
import adview.BannerAdView;
import settings.SettingsStore;

/**
 * The app's drawing and banner helpers. Banners: showBanner adds and loads one into a container,
 * pauseBanner pauses, resumeBanner resumes and destroyBanner destroys it; the banner is found
 * again by its tag.
 */
public final class ViewHelpers {
    /**
     * Also the lookup key for every banner method; changing it in one place only would leave
     * pause, resume and destroy unable to find the banner.
     */
    public static final String BANNER_TAG = "Banner_Ads_ADMOB";

    // The drawable drawn into a new bitmap of width x height (its own size where one is 0).
    public static Bitmap drawableToBitmap(Resources resources, int resId, int width, int height) {
        Drawable drawable = ResourcesCompat.getDrawable(resources, resId, null);
        if (drawable == null) {
            // A null drawable gives a null bitmap, which callers must handle.
            return null;
        }
        // A zero or negative size falls back to the drawable's own, and to 1 if that is missing
        // too, since createBitmap rejects a zero size.
        int w = width > 0 ? width : Math.max(1, drawable.getIntrinsicWidth());
        int h = height > 0 ? height : Math.max(1, drawable.getIntrinsicHeight());
        // A picture keeps its proportions, fitting inside width x height (ColoringView's mask is then centred on its outline).
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float scale = Math.min(w / (float) drawable.getIntrinsicWidth(), h / (float) drawable.getIntrinsicHeight());
            // Example: a 100 x 50 drawable asked for 300 x 300 scales by 3 to 300 x 150, so the
            // result may be smaller than requested.
            w = Math.max(1, Math.round(drawable.getIntrinsicWidth() * scale));
            h = Math.max(1, Math.round(drawable.getIntrinsicHeight() * scale));
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Shows the screen's banner as configured under AdBanner_Info_<screen> (see MyFCMService);
     * with no configuration the default unit is used.
     */
    public static void showBanner(ViewGroup container, Activity activity) {
        if (container == null) {
            return;
        }
        // The key is per screen class, so each activity reads its own configuration.
        String json = SettingsStore.getInstance(activity).preferences.getString("AdBanner_Info_" + activity.getClass().getSimpleName(), null);
        AdUnitConfig config = json == null ? null : new Gson().fromJson(json, AdUnitConfig.class);
        // With no stored JSON, or JSON that parses to null, a default enabled configuration is
        // built.
        if (config == null) {
            config = new AdUnitConfig();
            config.setDefaultAdUnit();
            config.setDefaultAdsSize();
            config.enableStatus();
        }
        // A disabled configuration adds no view, so the other banner methods then find nothing.
        if (!config.getStatus()) {
            return;
        }
        BannerAdView adView = new BannerAdView(activity);
        adView.setTag(BANNER_TAG);
        adView.setAdUnitId(config.getAdUnits());
        container.addView(adView);
        adView.loadAd(new AdRequestData(new AdRequestBuilder()));
    }

    public static void pauseBanner(ViewGroup container) {
        BannerAdView adView = banner(container);
        if (adView != null) {
            adView.pause();
        }
    }

    public static void resumeBanner(ViewGroup container) {
        BannerAdView adView = banner(container);
        if (adView != null) {
            adView.resume();
        }
    }

    public static void destroyBanner(ViewGroup container) {
        BannerAdView adView = banner(container);
        if (adView != null) {
            adView.destroy();
            container.removeView(adView);
        }
    }

    private static BannerAdView banner(ViewGroup container) {
        if (container == null) {
            return null;
        }
        View view = container.findViewWithTag(BANNER_TAG);
        // findViewWithTag searches the container and its descendants; a tagged view of another
        // type counts as no banner.
        return view instanceof BannerAdView ? (BannerAdView) view : null;
    }
}
