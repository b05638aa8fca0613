package utils;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.content.ContextCompat;

/** AndroidX's ContextCompat.getSystemService for the notification manager, as the hub ComponentHandler calls it. */
public final class ContextUtils {
    public static Object getNotificationManager(Context context) {
        return ContextCompat.getSystemService(context, NotificationManager.class);
    }
}
