/*
 * Shares the app's APK through the system chooser once a media scan completes. The file is
 * attached as an APK stream with read permission granted, together with a message followed by a
 * store link built from the package name.
 */
package app.ads;

import com.prisavan.baby.games.coloring.book.kids.R;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.prisavan.baby.games.coloring.book.kids.Settings;

public final class ShareAppListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Settings settings;

    public ShareAppListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Settings settings = this.settings;
        Bundle bundle = new Bundle();
        bundle.putString("share_app", "share_file");
        Intent intent = new Intent("android.intent.action.SEND");
        // Below API 24 the scanner's uri is replaced by a file uri of settings.apkFile; from 24 on
        // the uri passed in by the scan is used as is.
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(settings.apkFile);
        }
        intent.setType("application/vnd.android.package-archive");
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String shareText = settings.getString(R.string.share_art_message) +
                " \n https://play.google.com/store/apps/details?id=" +
                settings.getPackageName();
        if (shareText != null) {
            intent.putExtra("android.intent.extra.TEXT", shareText);
        }

        // The same text serves as the chooser title and as the message body.
        Intent chooserIntent = Intent.createChooser(intent, shareText);
        settings.startActivity(chooserIntent);
    }
}
