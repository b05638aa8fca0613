package permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** AndroidX's ContextCompat.checkSelfPermission under the name the drawing screens call. */
public final class PermissionStatus {
    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
