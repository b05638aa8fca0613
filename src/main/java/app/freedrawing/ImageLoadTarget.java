/*
 * Receives a loaded drawable and sets it as the background of the tool button at the given
 * position. It then tints the pen button with color_padding_view in MULTIPLY mode. Clearing does
 * nothing, so the last background stays on the button.
 */
package app.freedrawing;

import com.prisavan.baby.games.coloring.book.kids.R;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import androidx.core.widget.ImageViewCompat;

import targets.ImageTarget;

/**
 * The same target serves two fragment classes. Mode 0 casts to app.freedrawing.DrawingFragment and
 * any other mode casts to app.coloring.ui.DrawingFragment. A fragment that does not match the mode
 * throws ClassCastException.
 */
public final class ImageLoadTarget extends ImageTarget {

    public final Fragment fragment;
    public final int mode;
    /**
     * Index into the fragment's toolButtons list. It must refer to an existing button.
     */
    public final int position;

    protected static final int FREE_DRAWING = 0;


    public ImageLoadTarget(int position, int mode,  Fragment fragment) {

        super();
        this.mode = mode;
        this.fragment = fragment;
        this.position = position;

    }

    @Override
    public final void onLoadCleared(Drawable drawable) {

    }

    @Override
    public final void onResourceReady(Object o) {

        // The loaded resource is expected to be a Drawable; anything else throws
        // ClassCastException.
        Drawable drawable = (Drawable) o;

        switch (mode) {

            case FREE_DRAWING:

                {
                    // The braces around each case give this local its own scope, so the default
                    // case can declare a local of the same name with a different type.
                    DrawingFragment fragment = (DrawingFragment) this.fragment;
                    // Nothing is touched when getActivity() is null, finishing or destroyed.
                    if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.getActivity().isDestroyed()) {

                        ImageView item = fragment.toolButtons.get(position);
                        item.setBackground(drawable);

                        // The pen button is tinted on every load, whatever the position, so
                        // repeated loads just set the same tint again.
                        ImageViewCompat.setImageTintList(fragment.penButton, ColorStateList.valueOf(fragment.getResources().getColor(R.color.color_padding_view)));
                        // MULTIPLY scales each channel by tint/255, e.g. a white pixel takes the
                        // tint colour and a black pixel stays black.
                        ImageViewCompat.setImageTintMode(fragment.penButton, PorterDuff.Mode.MULTIPLY);

                    }
                }

                break;

            default:

                {
                    // The fully qualified name is needed because the simple name DrawingFragment
                    // here means the class in this package.
                    app.coloring.ui.DrawingFragment fragment = (app.coloring.ui.DrawingFragment) this.fragment;
                    if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.getActivity().isDestroyed()) {

                        ImageView item = fragment.toolButtons.get(position);
                        item.setBackground(drawable);

                        ImageViewCompat.setImageTintList(fragment.penButton, ColorStateList.valueOf(fragment.getResources().getColor(R.color.color_padding_view)));
                        ImageViewCompat.setImageTintMode(fragment.penButton, PorterDuff.Mode.MULTIPLY);

                    }
                }

                break;
            
        }

    }
    
}
