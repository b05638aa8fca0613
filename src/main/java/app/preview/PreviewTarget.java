/*
 * A Glide target that puts a loaded page bitmap into an ImageView, but only while the fragment's
 * activity is alive. The view given to the superclass is the one Glide sizes and tracks; it can
 * differ from imageView, which shows the bitmap. For the colouring page, the bitmap is also handed
 * to ColoringView after a post, once the canvas has a size.
 */
package app.preview;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.coloring.ui.DrawingFragment;
import app.drawing.ColoringView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows a drawing fragment's page picture under its canvas while the fragment's activity lives.
 * Kind 1 is the free drawing fragment; kind 2, the colouring page, also hands the picture to the
 * canvas once it is laid out, as the fill map (scaleToView) and the completion mask (loadMask).
 */
public final class PreviewTarget extends CustomViewTarget<ImageView, Bitmap> {
    public final Fragment fragment;
    public final ImageView imageView;
    public final int kind;

    public PreviewTarget(Fragment fragment, ImageView view, ImageView imageView, int kind) {
        super(view);
        this.fragment = fragment;
        this.imageView = imageView;
        this.kind = kind;
    }

    @Override
    public final void onResourceReady(final Bitmap resource, Transition transition) {
        // The result is dropped when the activity is gone or finishing, so no view of a dead
        // screen is touched.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        imageView.setImageBitmap(resource);
        if (kind == 2) {
            final ColoringView drawingView = ((DrawingFragment) fragment).drawingView;
            // post runs the block after the pending layout pass. If the canvas is still 0 wide or
            // high by then, this load never sets the fill map or the mask.
            drawingView.post(() -> {
                if (drawingView.getWidth() > 0 && drawingView.getHeight() > 0) {
                    drawingView.scaleToView(resource);
                    drawingView.loadMask(drawingView.getWidth(), drawingView.getHeight());
                }
            });
        }
    }

    /**
     * A failed load leaves the image view showing whatever it had.
     */
    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public final void onResourceCleared(Drawable placeholder) {
        // Glide may reuse the bitmap once it is cleared, so the view switches to the placeholder
        // instead of keeping the old bitmap.
        imageView.setImageDrawable(placeholder);
    }
}
