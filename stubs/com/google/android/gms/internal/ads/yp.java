// Stand-in for a Google Mobile Ads queued response.
package com.google.android.gms.internal.ads;

public final class yp {
}
