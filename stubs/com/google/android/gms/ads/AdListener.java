// Stand-in for Google Mobile Ads' AdListener: every callback is a no-op unless overridden. onAdFailedToLoad gets the
// load error; the other callbacks keep their short names, since nothing here tells which event each one is.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void f() {
    }

    public void h() {
    }

    public void i() {
    }

    public void z() {
    }
}
