// Stand-in for Google Mobile Ads' FullScreenContentCallback: dismissed and failed to show by name; a, e and g are the
// clicked, impression and shown events, in an order nothing here pins down.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void a() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent() {
    }

    public void e() {
    }

    public void g() {
    }
}
