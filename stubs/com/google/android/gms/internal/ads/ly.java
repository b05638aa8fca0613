// Stand-in for a Google Mobile Ads marker interface; its implementers share no method.
package com.google.android.gms.internal.ads;

public interface ly {
}
