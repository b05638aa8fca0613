// Stand-in for a Google Mobile Ads callback interface (render and page-loaded events).
package com.google.android.gms.internal.ads;

public interface xf {
    void e(Object target, X0_2 callback);

    void p(String url, int status, String message, boolean fromCache);
}
