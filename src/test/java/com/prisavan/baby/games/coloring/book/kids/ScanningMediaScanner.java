/*
 * A Robolectric shadow of MediaScannerConnection whose scanFile reports completion at once, on the
 * calling thread. It lets save and share flows that wait for a scan go on without a device.
 */
package com.prisavan.baby.games.coloring.book.kids;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

/** The media scanner reports each scanned file back at once, as Android's does (Robolectric's never calls back). */
@Implements(MediaScannerConnection.class)
public class ScanningMediaScanner {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        // Only the first path is reported, and its Uri is built from that file path. The callback
        // must not be null.
        callback.onScanCompleted(paths[0], Uri.fromFile(new File(paths[0])));
    }
}
