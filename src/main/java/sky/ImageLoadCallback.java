/*
 * Glide sizes and clears the request through the view passed to the constructor, while the bitmap
 * is shown in imageView; the two may be the same view.
 */
package sky;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows the loaded page picture in an ImageView of Drawing_Sky (kind 0) while the activity lives.
 */
public final class ImageLoadCallback extends CustomViewTarget<ImageView, Bitmap> {
    public final Activity activity;
    public final ImageView imageView;
    public final int kind;

    public ImageLoadCallback(Activity activity, ImageView view, ImageView imageView, int kind) {
        super(view);
        this.activity = activity;
        this.imageView = imageView;
        this.kind = kind;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition transition) {
        // A bitmap that arrives after the activity began finishing is not shown.
        if (!activity.isFinishing()) {
            imageView.setImageBitmap(resource);
        }
    }

    /**
     * On failure, imageView keeps whatever it already shows.
     */
    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public final void onResourceCleared(Drawable placeholder) {
        // Glide may reuse a cleared bitmap, so imageView switches to the placeholder and stops
        // drawing the old one.
        imageView.setImageDrawable(placeholder);
    }
}
