/*
 * Media-scanner callback that builds a JPEG share intent after a saved image has been scanned,
 * then opens the system chooser. The owner is cast to ShareBitmapTarget. Its host supplies the
 * strings and its context starts the chooser. kind decides whether host is treated as a Fragment
 * or as an Activity.
 */
package app.media;

import com.prisavan.baby.games.coloring.book.kids.R;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.Fragment;

 /**
  * Shares the scanned JPEG once the media scan finishes. Kind 0 reads strings through the host
  * fragment's activity; any other kind casts the host to Activity.
  */
 public final class ShareImageScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final com.bumptech.glide.request.target.CustomTarget owner;
    public final Uri uri;
    public final int kind;

    public ShareImageScanListener(com.bumptech.glide.request.target.CustomTarget target, Uri uri, int kind) {
        this.kind = kind;
        this.owner = target;
        this.uri = uri;
    }

    @Override
    public final void onScanCompleted(String path, Uri scannedUri) {
            // Every kind other than 0 takes the default branch, so the constructor's kind has to
            // match the host type or the cast throws ClassCastException.
            switch (this.kind) {
            case 0:
                Intent imageIntent = new Intent("android.intent.action.SEND");
                // API 27 shares the URI reported by the scanner
                Uri uri = Build.VERSION.SDK_INT == 27 ? scannedUri : this.uri;
                imageIntent.putExtra("android.intent.extra.STREAM", uri);
                imageIntent.setType("image/jpeg");
                // The read grant lets the app picked in the chooser open the content URI.
                imageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // A ClassCastException results if the owner is some other CustomTarget.
                ShareBitmapTarget fragTarget = (ShareBitmapTarget) this.owner;
                // Nothing is shared when the host is null or getActivity() returns null.
                if (fragTarget.host != null && ((Fragment) fragTarget.host).getActivity() != null) {
                    // The share text joins the app name, the share message and the store link for
                    // this package with its tracking parameters. The same text is also used as the
                    // chooser title.
                    String text = ((Fragment) fragTarget.host).getActivity().getString(R.string.app_name) + " : \n " + ((Fragment) fragTarget.host).getActivity().getResources().getString(R.string.share_art_message) + " \n https://play.google.com/store/apps/details?id=" + ((Fragment) fragTarget.host).getActivity().getPackageName() + "&utm_source=share_from_app&utm_medium=drawing_share&referrer=share_from_app_drawing";
                    if(text != null)
                    {
                        imageIntent.putExtra("android.intent.extra.TEXT", text);
                    }
                    // The chooser is started from the target's context, not from the host
                    // activity.
                    fragTarget.context.startActivity(Intent.createChooser(imageIntent, text));
                }
                break;
            default:
                Intent shareIntent = new Intent("android.intent.action.SEND");
                // Same URI choice as kind 0: the scanner's URI only on API 27, otherwise the one
                // given to the constructor.
                Uri shareUri = Build.VERSION.SDK_INT == 27 ? scannedUri : this.uri;
                shareIntent.putExtra("android.intent.extra.STREAM", shareUri);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                ShareBitmapTarget activityTarget = (ShareBitmapTarget) this.owner;
                if (activityTarget.host != null && activityTarget.host != null) {
                    // Built like the kind 0 text, but read straight from the host Activity.
                    String shareText = ((Activity) activityTarget.host).getString(R.string.app_name) + " : \n " + ((Activity) activityTarget.host).getResources().getString(R.string.share_art_message) + " \n https://play.google.com/store/apps/details?id=" + ((Activity) activityTarget.host).getPackageName() + "&utm_source=share_from_app&utm_medium=drawing_share&referrer=share_from_app_drawing";
                    if(shareText != null)
                    {
                        shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                    }
                    activityTarget.context.startActivity(Intent.createChooser(shareIntent, shareText));
                }
                break;
        }
    }
}
