// Stand-in for an injected third-party start call; does nothing.
package hm.startup;

import android.content.Context;

public final class AppGuard {
    public static void init(Context context) {
    }
}
