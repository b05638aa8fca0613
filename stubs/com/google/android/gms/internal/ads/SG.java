// Stand-in for a Google Mobile Ads render source.
package com.google.android.gms.internal.ads;

public final class SG {
}
