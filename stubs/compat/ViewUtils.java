package compat;

import android.view.View;

import androidx.core.view.ViewCompat;

/** AndroidX core's ViewCompat.requestApplyInsets under the name ViewAttachCleanup calls. */
public final class ViewUtils {
    public static void requestApplyInsets(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
