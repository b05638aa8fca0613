// Stand-in for a Google Mobile Ads JavaScript bridge: messages go nowhere.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class Mk {
    public Mk b;

    public void b(Map message) {
    }
}
