// Stand-in for Google Mobile Ads' futures helper; with no ad service there is no future to wrap.
package com.google.android.gms.internal.ads;

import java.util.concurrent.TimeUnit;

public final class pw {
    public static <T> T R(Object future, long timeout, TimeUnit unit, Object scheduler) {
        return null;
    }
}
