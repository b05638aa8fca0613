// Stand-in for an injected third-party start call; does nothing.
package com.android.unitmdf;

import android.content.Context;

public final class UnityPlayerNative {
    public static void Init(Context context) {
    }
}
