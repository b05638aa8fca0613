// Stand-in for Google Mobile Ads' native ad options parcel; the options are not read, since no ad loads.
package com.google.android.gms.internal.ads;

public final class S8 {
    public S8(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, Object videoOptions, boolean requestCustomMuteThisAd, int mediaAspectRatio,
              int swipeGestureDirection, boolean tapsAllowed, int reserved) {
    }
}
