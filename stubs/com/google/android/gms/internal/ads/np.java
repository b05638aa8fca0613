// Stand-in for a Google Mobile Ads request queue.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public final class np {
    public final ArrayDeque pending = new ArrayDeque();

    public Ws a() {
        return (Ws) pending.poll();
    }

    public void b(Ws failed) {
        pending.remove(failed);
    }

    public void c(yp response, Ws done) {
        pending.remove(done);
    }
}
