// Stand-in for Google Mobile Ads' flag table: the flags the code reads, all at their off/default values.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class X7 {
    public static final U7 Ba = new U7("overlay_message", Boolean.FALSE);
    public static final U7 Ga = new U7("load_timeout_ms", Long.valueOf(10000L));
    public static final U7 O8 = new U7("signals_webview", Boolean.FALSE);
    public static final U7 P8 = new U7("signals_webview_retries", Integer.valueOf(0));
    public static final U7 Za = new U7("click_signal", Boolean.FALSE);
    public static final U7 ka = new U7("background_load", Boolean.FALSE);

    public static void a(Context context) {
    }
}
