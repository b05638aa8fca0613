/*
 * Static helpers with no state apart from the shared attempts counter. The file helpers work under
 * the app's private files directory. exportBitmap hands its work to Glide and ShareBitmapTarget,
 * so it returns before the share is done.
 */
package storage;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ad.config.AdConfig;
import app.media.ShareBitmapTarget;

/**
 * Static helpers for pictures kept on disk, the device state and the house ads. Not final: the ad
 * event handlers extend it.
 */
public class ImageStorage {
    // Shared redraw counter of MathQuizDialog.generateQuestion.
    public static int attempts;

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which also counts as
        // offline.
        return info != null && info.isConnected();
    }

    // The language the resources are shown in now (BaseActivity applies display_language to it).
    public static String getLanguage(Context context) {
        // Configuration.locale is the primary locale; only its language code, such as "en", is
        // returned.
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    // Notification entries name the app they are for by its package.
    public static String getAppKey(Context context) {
        return context.getPackageName();
    }

    // Starts loading the house ad's picture, so its row shows at once.
    public static void preloadAdImage(Context context, AdConfig config) {
        if (config.getAdsSize() != null) {
            // Preloading through the application context keeps the request from being cancelled
            // when an activity stops. A null address skips the preload.
            Glide.with(context.getApplicationContext()).load(config.getAdsSize()).preload();
        }
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        // A resource reference is resolved with AppCompatResources, which also reads
        // theme-dependent colour lists on older platforms. Inline colours and unresolved lists
        // fall back to the TypedArray, which returns null when the attribute has no value.
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    /**
     * Writes the bitmap as a PNG to files/folder/fileName and returns its path, or null when it
     * cannot be written.
     */
    public static String saveBitmap(Bitmap bitmap, String folder, String fileName, Context context) {
        // For folder "pages" and name "p1.png", the file is files/pages/p1.png in the app's
        // private storage; an existing file with that name is overwritten.
        File directory = new File(context.getFilesDir(), folder);
        if (!directory.exists()) {
            // The result of mkdirs is not checked; if the folder still does not exist, opening the
            // stream throws and null is returned.
            directory.mkdirs();
        }
        File file = new File(directory, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("here", "" + e);
            return null;
        }
        return file.getAbsolutePath();
    }

    public static void deleteImage(String path) {
        if (path != null) {
            // A missing file or a failed delete is not reported.
            new File(path).delete();
        }
    }

    /**
     * Saves a copy of the snapshot as a JPEG and shares it. host is the fragment (mode 0) or the
     * activity (mode 1) that ShareBitmapTarget reports back to.
     */
    public static void exportBitmap(Activity activity, Bitmap snapshot, Object host) {
        if (snapshot == null) {
            return;
        }
        // ShareBitmapTarget gets this new mutable ARGB_8888 copy, not the snapshot itself.
        Bitmap copy = snapshot.copy(Bitmap.Config.ARGB_8888, true);
        // Any host that is not an Activity, such as a fragment, gives mode 0.
        int mode = host instanceof Activity ? 1 : 0;
        // ShareBitmapTarget takes any resource; here it is the snapshot's bitmap.
        RequestBuilder request = Glide.with(activity).asBitmap().load(snapshot);
        request.into(new ShareBitmapTarget(host, copy, activity, mode));
    }
}
