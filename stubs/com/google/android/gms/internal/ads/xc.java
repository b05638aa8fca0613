// Stand-in for a Google Mobile Ads request.
package com.google.android.gms.internal.ads;

public final class xc {
}
