// Stand-in for Google Mobile Ads (media) track selection parameters.
package com.google.android.gms.internal.ads;

public final class HJ {
}
