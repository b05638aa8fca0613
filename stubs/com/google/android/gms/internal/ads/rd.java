// Stand-in for a Google Mobile Ads UI runnable; nothing to run without an ad.
package com.google.android.gms.internal.ads;

public final class rd implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public rd(Object target, Object argument, int kind, boolean unused) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
