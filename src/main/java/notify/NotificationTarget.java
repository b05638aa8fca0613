/*
 * Glide delivers the picture to onResourceReady or reports a failure to onLoadFailed, and both
 * paths end in post. post builds and shows the notification, then records the time. The time is
 * written only after posting succeeds.
 */
package notify;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prisavan.baby.games.coloring.book.kids.Notification.Models.ItemInfo;

import java.util.Date;

import app.library.ComponentHandler;
import channels.ChannelFactory;
import settings.SettingsStore;

/**
 * Receives the reminder's picture and posts the notification (without a picture when it cannot
 * be loaded). The time is kept as last_notification_time, which MyFCMService's rules read.
 */
public final class NotificationTarget extends CustomTarget<Bitmap> {
    public final ComponentHandler handler;
    public final Context context;
    public final ItemInfo item;
    public final PendingIntent pendingIntent;
    /**
     * Posting again with the same id replaces the earlier notification instead of adding a second
     * one.
     */
    public final int notificationId;

    public NotificationTarget(ComponentHandler handler, Context context, ItemInfo item, PendingIntent pendingIntent, int notificationId) {
        this.handler = handler;
        this.context = context;
        this.item = item;
        this.pendingIntent = pendingIntent;
        this.notificationId = notificationId;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        post(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        post(null);
    }

    /**
     * No field keeps the bitmap, so there is nothing to drop here.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    public final void post(Bitmap picture) {
        // An icon id of 0 means the app declares no icon. The platform's default icon is used
        // then, because a notification needs a small icon.
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.sym_def_app_icon;
        // On platforms with notification channels, the channel named by ChannelFactory.CHANNEL_ID
        // must already exist, or the notification is not shown. Auto-cancel removes the
        // notification when it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ChannelFactory.CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(item.getTitle())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        if (picture != null) {
            builder.setLargeIcon(picture);
        }
        try {
            // notify can throw SecurityException when the app may not post notifications; the
            // method then returns without updating last_notification_time.
            NotificationManagerCompat.from(context).notify(notificationId, builder.build());
        } catch (SecurityException e) {
            return;
        }
        // Opens the static editor used on the next line.
        SettingsStore.getInstance(context);
        // Stored in milliseconds since the epoch.
        SettingsStore.editor.putLong("last_notification_time", new Date().getTime()).apply();
    }
}
