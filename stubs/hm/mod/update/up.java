// Stand-in for an injected third-party start call; does nothing.
package hm.mod.update;

import android.content.Context;

public final class up {
    public static void process(Context context) {
    }
}
