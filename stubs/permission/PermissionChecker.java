package permission;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** AndroidX's ContextCompat.checkSelfPermission under the name the hub ComponentHandler calls. */
public final class PermissionChecker {
    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
