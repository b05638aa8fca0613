package rationale;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** AndroidX's ActivityCompat.shouldShowRequestPermissionRationale under the name the drawing screens call. */
public final class PermissionRationale {
    public static boolean shouldShow(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
