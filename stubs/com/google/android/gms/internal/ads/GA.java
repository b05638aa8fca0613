// Stand-in for a Google Mobile Ads (Tink) registry: two maps.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public final class GA {
    public final Map a = new HashMap();
    public final Map b = new HashMap();
}
