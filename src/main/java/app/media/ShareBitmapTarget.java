/*
 * Once an image load finishes, this draws the loaded bitmap onto the bottom-left of a
 * caller-supplied bitmap, saves the result as a JPEG and shares it. The constructor fixes four
 * things: the host, the bitmap to draw into, the context used for storage and launching, and a
 * mode. The mode decides whether the host is read as a Fragment or an Activity, and
 * onResourceReady runs the same save-and-share steps for either. On API 24 and above the file goes
 * to the media scanner with a ShareImageScanListener holding the provider URI and the mode, and no
 * chooser is opened here. Below API 24 the chooser is built at once with a file URI.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import targets.ImageTarget;

import com.prisavan.baby.games.coloring.book.kids.R;

/**
 * All state sits in final fields set once by the constructor, so one instance shares one target
 * bitmap.
 */
public final class ShareBitmapTarget extends ImageTarget {
    // 0: host is a Fragment, any other value: host is an Activity
    public final int mode;
    /**
     * This is read as a Fragment or an Activity depending on mode; a null host makes
     * onResourceReady return without drawing or saving.
     */
    public final Object host;
    /**
     * This bitmap is drawn into and then written out; it is changed in place, so the caller's
     * bitmap ends up carrying the loaded image.
     */
    public final Bitmap target;
    /**
     * Apart from the host, this resolves storage directories and the FileProvider authority and
     * starts the chooser.
     */
    public final Context context;

    @Override // targets.ImageTarget
    public final void onLoadCleared(Drawable drawable) {
        switch (this.mode) {
        }
    }

    @Override // targets.ImageTarget
    public final void onResourceReady(Object resource) {
        // The loaded resource must be a Bitmap; anything else throws ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        File directory;
        File imageFile;
        Uri shareUri;
        switch (this.mode) {
            case 0: {
                Fragment fragment = (Fragment) this.host;
                // The Fragment must still be attached: if getActivity() returns null, nothing is
                // drawn, saved or shared.
                if (fragment != null && fragment.getActivity() != null) {
                    Bitmap target = this.target;
                    if (target != null) {
                        // A recycled bitmap cannot back a Canvas, so it is checked before any
                        // drawing.
                        if (!target.isRecycled()) {
                            Canvas canvas = new Canvas(target);
                            if (!bitmap.isRecycled()) {
                                // This bottom-aligns the loaded image at the left edge: for an
                                // 800-pixel-tall target and a 200-pixel-tall image, y is 800 - 200
                                // = 600. A taller image gets a negative y and its top is cut off.
                                canvas.drawBitmap(bitmap, 0.0F, canvas.getHeight() - bitmap.getHeight(), null);
                                try {
                                    int sdkInt = Build.VERSION.SDK_INT;
                                    Context context = this.context;
                                    // API 27 writes to the public Pictures folder, others to app storage shared through the FileProvider
                                    if (sdkInt != 27) {
                                        // The app-specific external directory is used when
                                        // available; getExternalFilesDir returns null when
                                        // external storage is not available, and the code then
                                        // falls back to internal storage.
                                        directory = context.getExternalFilesDir("/activity_name");
                                        if (directory == null) {
                                            directory = context.getFilesDir();
                                        }
                                        if (!directory.exists()) {
                                            directory.mkdir();
                                        }
                                        // The name is the current time in milliseconds plus
                                        // ".jpeg", for example 12345.jpeg.
                                        imageFile = new File(directory, String.valueOf(System.currentTimeMillis() + ".jpeg"));
                                        FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                                        // This writes the whole target, with the drawn image, at
                                        // JPEG quality 100, the highest the encoder takes.
                                        target.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                        fileOutputStream.close();
                                        // The authority is the package name plus ".provider" and
                                        // must match a FileProvider declared for the app. The file
                                        // must sit in a directory that provider exposes, or
                                        // getUriForFile throws IllegalArgumentException.
                                        shareUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", imageFile);
                                    } else {
                                        directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/" + context.getResources().getString(R.string.app_name));
                                        if (!directory.exists()) {
                                            // mkdirs creates the app-name folder and any missing
                                            // parents under Pictures.
                                            directory.mkdirs();
                                        }
                                        // This builds the same path as directory plus a
                                        // timestamped name, so the file lands in the folder just
                                        // made.
                                        imageFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/" + context.getResources().getString(R.string.app_name) + "/" + String.valueOf(System.currentTimeMillis() + ".jpeg"));
                                        FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                                        target.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                        fileOutputStream.close();
                                        // This branch has no provider URI, and since API 27 is
                                        // above API 24 it always goes on to the media scanner with
                                        // a null URI.
                                        shareUri = null;
                                    }
                                    // From API 24 the file is first registered with the media
                                    // scanner, whose completion callback gets this target, the
                                    // provider URI and mode 0. The method returns without opening
                                    // a chooser itself.
                                    if (sdkInt >= Build.VERSION_CODES.N) {
                                        MediaScannerConnection.scanFile(fragment.getActivity(), new String[]{imageFile.getAbsolutePath()}, null, new ShareImageScanListener(this, shareUri, 0));
                                        return;
                                    }
                                    // Below API 24 the share uses a plain file URI from
                                    // Uri.fromFile, so shareUri is not used on this path.
                                    Intent shareIntent = new Intent("android.intent.action.SEND");
                                    Uri imageUri = Uri.fromFile(imageFile);
                                    shareIntent.setType("image/jpeg");
                                    shareIntent.putExtra("android.intent.extra.STREAM", imageUri);
                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    // Attachment is checked again because the Fragment's activity
                                    // supplies the strings for the share text.
                                    if (fragment.getActivity() != null) {
                                        // The text is the app name, the share message and a store
                                        // link built from the package name.
                                        String shareText = fragment.getActivity().getString(R.string.app_name) + " : \n " + fragment.getActivity().getResources().getString(R.string.share_art_message) + " \n https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName() + "&utm_source=share_from_app&utm_medium=drawing_share&referrer=share_from_app_drawing";
                                        if (shareText != null) {
                                            shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                                        }
                                        // The chooser's title is the same share text, and the
                                        // chooser is started from the stored context, not from the
                                        // Fragment.
                                        context.startActivity(Intent.createChooser(shareIntent, shareText));
                                    }
                                    return;
                                } catch (IOException e) {
                                    Log.e("here", "here" + e.toString());
                                }
                            }
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            // Any mode other than 0 runs the same steps with the host read as an Activity.
            default: {
                // A host that is not an Activity throws ClassCastException here.
                Context activity = (Activity) this.host;
                if (activity != null) {
                    Bitmap target = this.target;
                    if (target != null && !target.isRecycled()) {
                        Canvas canvas = new Canvas(target);
                        if (!bitmap.isRecycled()) {
                            canvas.drawBitmap(bitmap, 0.0F, canvas.getHeight() - bitmap.getHeight(), null);
                            // The target is checked again after drawing, before it is compressed.
                            if (!target.isRecycled()) {
                                try {
                                    int sdkInt = Build.VERSION.SDK_INT;
                                    Context context = this.context;
                                    if (sdkInt != 27) {
                                        directory = context.getExternalFilesDir("/activity_name");
                                        if (directory == null) {
                                            directory = context.getFilesDir();
                                        }
                                        if (!directory.exists()) {
                                            directory.mkdir();
                                        }
                                        imageFile = new File(directory, String.valueOf(System.currentTimeMillis() + ".jpeg"));
                                        FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                                        target.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                        fileOutputStream.close();
                                        shareUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", imageFile);
                                    } else {
                                        directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/" + context.getResources().getString(R.string.app_name));
                                        if (!directory.exists()) {
                                            directory.mkdirs();
                                        }
                                        imageFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/" + context.getResources().getString(R.string.app_name) + "/" + String.valueOf(System.currentTimeMillis() + ".jpeg"));
                                        FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                                        target.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                        fileOutputStream.close();
                                        shareUri = null;
                                    }
                                    if (sdkInt >= Build.VERSION_CODES.N) {
                                        // This is the same scanner hand-off as mode 0 but with
                                        // mode 1, and the Activity itself is passed to scanFile.
                                        MediaScannerConnection.scanFile(activity, new String[]{imageFile.getAbsolutePath()}, null, new ShareImageScanListener(this, shareUri, 1));
                                        return;
                                    }
                                    Intent shareIntent = new Intent("android.intent.action.SEND");
                                    Uri imageUri = Uri.fromFile(imageFile);
                                    shareIntent.setType("image/jpeg");
                                    shareIntent.putExtra("android.intent.extra.STREAM", imageUri);
                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    // Unlike mode 0, the text is built with no attachment check,
                                    // since the Activity host provides the strings directly.
                                    String shareText = activity.getString(R.string.app_name) + " : \n " + activity.getResources().getString(R.string.share_art_message) + " \n https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "&utm_source=share_from_app&utm_medium=drawing_share&referrer=share_from_app_drawing";
                                    if (shareText != null) {
                                        shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                                    }
                                    context.startActivity(Intent.createChooser(shareIntent, shareText));
                                    return;
                                } catch (IOException e) {
                                    Log.e("here", "here" + e.toString());
                                }
                            }
                        }
                    }
                }
                // This is reached when the host is null, the target is missing or recycled, the
                // loaded bitmap is recycled, or writing failed.
                return;
            }
        }
    }

    private final void showPlaceholder(Drawable drawable) {
    }

    private final void showErrorDrawable(Drawable drawable) {
    }

    /**
     * The activity argument must match the mode: a Fragment for 0, an Activity for anything else.
     */
    public ShareBitmapTarget(Object activity, Bitmap bitmap, Context context, int mode) {
        // The arguments are stored as given; nothing ties mode to the host's type until
        // onResourceReady casts it.
        this.mode = mode;
        this.host = activity;
        this.target = bitmap;
        this.context = context;
    }
}
