// Stand-in for a Google Mobile Ads completion runnable.
package com.google.android.gms.internal.ads;

public final class Fk implements Runnable {
    public final Object target;
    public final int kind;

    public Fk(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
