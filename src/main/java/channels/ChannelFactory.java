/*
 * Builds the reminder notification channel object; it still has to be registered with
 * NotificationManager.
 */
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The channel of the reminder notifications.
 */
public final class ChannelFactory {
    public static final String CHANNEL_ID = "reminders";

    public static NotificationChannel create(String name) {
        // NotificationChannel needs API 26. Default importance lets the notification make sound
        // without popping up on screen.
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
