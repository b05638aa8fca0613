/*
 * A Glide target that sets a loaded image as a view's background, unless its owner is finishing or
 * detached.
 */
package callbacks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Puts a loaded image (bitmap or drawable) as the background of a view: kind 0 Drawing_Pixel's
 * grid, 1 Coloring_By_Numbers' palette, 2 and 4 the drawing fragments' tool bars, and the adapter
 * form for a list row. Nothing is set once the owner is gone.
 */
public final class ImageLoadListener extends CustomTarget<Object> {
    public final Object owner;
    public final View view;
    public final int kind;

    public ImageLoadListener(Object owner, View view, int kind) {
        this.owner = owner;
        this.view = view;
        this.kind = kind;
    }

    // A list row: the holder is the owner, so the background is always set.
    public ImageLoadListener(View view, Object holder) {
        this(holder, view, 3);
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // A finishing activity or a fragment that is not added drops the result. Any other owner,
        // such as a list holder, never blocks it.
        if (owner instanceof Activity && ((Activity) owner).isFinishing()) {
            return;
        }
        if (owner instanceof Fragment && !((Fragment) owner).isAdded()) {
            return;
        }
        // A bitmap is wrapped with the view's resources so density scaling matches. Any other
        // resource must be a Drawable, or the cast throws.
        Drawable drawable = resource instanceof Bitmap
                ? new BitmapDrawable(view.getResources(), (Bitmap) resource) : (Drawable) resource;
        view.setBackground(drawable);
    }

    /**
     * Clearing leaves the current background in place.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
