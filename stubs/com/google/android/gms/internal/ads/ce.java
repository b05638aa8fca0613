// Stand-in for Google Mobile Ads' direct executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class ce {
    public static final Executor f = Runnable::run;
}
