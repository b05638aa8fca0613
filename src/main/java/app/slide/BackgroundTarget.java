/*
 * Applies the result of an asynchronous image load to one of several screens, with the integer
 * kind given at construction choosing the branch. Kind 0 expects a Bitmap and a
 * SlideAnimatorListener owner: it cuts the bitmap into left and right halves, stores them on that
 * listener's SplitImageFragment and loads them into its two image views. Every other kind expects
 * a Drawable and sets it as a window background, as the background of a list, or as a pen button
 * background with a multiplied tint. Every branch first checks that the hosting activity is still
 * alive and returns without changes if it is not. Clear and failure callbacks do nothing.
 */
package app.slide;

import com.prisavan.baby.games.coloring.book.kids.R;

import app.ads.DispatchTask;

import app.coloring.ui.DrawingListFragment;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.prisavan.baby.games.coloring.book.kids.Drawing_Blank.Drawing_Blank;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Coloring_Shape.Drawing_Coloring_Shape;

import loader.ImageLoader;

import targets.ImageTarget;

import tasks.PostedTask;

import app.freedrawing.DrawingFragment;
import app.freedrawing.GalleryFragment;

/**
 * Callers must pair owner and kind correctly, because onResourceReady casts owner to the type that
 * kind implies without checking; a mismatch throws ClassCastException only when the resource
 * arrives.
 */
public final class BackgroundTarget extends ImageTarget {
    /**
     * For kinds 2, 3, 7 and 8 this is a task object wrapping the fragment in its subject or target
     * field; for the other kinds it is the listener, activity or fragment itself.
     */
    public final Object owner;
    /**
     * Values 0 to 9 have their own branches; any other value takes the DrawingListFragment branch.
     */
    public final int kind;

    public BackgroundTarget(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // Nothing to do.
    }

    @Override
    public final void onResourceReady(Object resource) {
        // The resource type also follows kind: Bitmap for 0, Drawable for every other value, so
        // the cast in each branch depends on how the load was requested.
        switch (kind) {
            case 0:
                // A Bitmap arrives here because SlideAnimatorListener.loadBackground requests the
                // load with asBitmap.
                Bitmap bitmap = (Bitmap) resource;
                SlideAnimatorListener listener = (SlideAnimatorListener) owner;
                SplitImageFragment fragment = listener.fragment;
                // The load finishes after an unknown delay, so the fragment may have been detached
                // (getActivity null) or its activity may be closing; returning leaves the image
                // views untouched.
                if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed()) {
                    return;
                }
                // Split the loaded image into a left and a right half.
                fragment.leftBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() / 2, bitmap.getHeight());
                // Both halves use width / 2, so for an odd width such as 1001 each half is 500
                // pixels wide, the right one starts at x 500, and the last column is dropped.
                fragment.rightBitmap = Bitmap.createBitmap(bitmap, bitmap.getWidth() / 2, 0, bitmap.getWidth() / 2, bitmap.getHeight());

                // The halves are kept in fragment fields before loading, so the fragment holds
                // references to the bitmaps the views display.
                ImageLoader.with(fragment).asDrawable().load(fragment.leftBitmap).into(fragment.leftImage);
                ImageLoader.with(fragment).asDrawable().load(fragment.rightBitmap).into(fragment.rightImage);
                return;
            case 1:
                Drawable drawable = (Drawable) resource;
                // Here the owner is the activity itself, so no null check is needed before the
                // finishing and destroyed checks.
                Activity activity = (Drawing_Blank) owner;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.getWindow().setBackgroundDrawable(drawable);
                return;
            case 2:
                Drawable listBackground = (Drawable) resource;
                // The owner is a PostedTask whose subject is the freedrawing DrawingFragment; its
                // options list receives the drawable.
                if (((DrawingFragment) ((PostedTask) owner).subject).getActivity() == null || ((DrawingFragment) ((PostedTask) owner).subject).getActivity().isFinishing() || ((DrawingFragment) ((PostedTask) owner).subject).getActivity().isDestroyed()) {
                    return;
                }
                ((DrawingFragment) ((PostedTask) owner).subject).optionsList.setBackground(listBackground);
                return;
            case 3:
                Drawable penBackground = (Drawable) resource;
                // The owner is a DispatchTask whose target field holds the freedrawing
                // DrawingFragment.
                if (((DrawingFragment) ((DispatchTask) owner).target).getActivity() == null || ((DrawingFragment) ((DispatchTask) owner).target).getActivity().isFinishing() || ((DrawingFragment) ((DispatchTask) owner).target).getActivity().isDestroyed() || ((DrawingFragment) ((DispatchTask) owner).target).getActivity() == null) {
                    return;
                }
                ((DrawingFragment) ((DispatchTask) owner).target).penButton.setBackground(penBackground);
                // The new background is tinted by multiplying it with a color looked up through
                // getResources().
                androidx.core.widget.ImageViewCompat.setImageTintList(((DrawingFragment) ((DispatchTask) owner).target).penButton, ColorStateList.valueOf(((DrawingFragment) ((DispatchTask) owner).target).getResources().getColor(R.color.color_padding_view)));
                // The tint list and mode apply to the button's image drawable, not to the
                // background set above; MULTIPLY scales each image channel by the looked-up color.
                androidx.core.widget.ImageViewCompat.setImageTintMode(((DrawingFragment) ((DispatchTask) owner).target).penButton, PorterDuff.Mode.MULTIPLY);
                return;
            case 4:
                Drawable drawingBackground = (Drawable) resource;
                // The owner is the freedrawing DrawingFragment itself, and the drawable replaces
                // its activity's window background.
                if (((DrawingFragment) owner).getActivity() == null || ((DrawingFragment) owner).getActivity().isFinishing() || ((DrawingFragment) owner).getActivity().isDestroyed() || ((DrawingFragment) owner).getActivity() == null) {
                    return;
                }
                ((DrawingFragment) owner).getActivity().getWindow().setBackgroundDrawable(drawingBackground);
                return;
            case 5:
                Drawable galleryBackground = (Drawable) resource;
                // Same as kind 4, but for a GalleryFragment owner.
                if (((GalleryFragment) owner).getActivity() == null || ((GalleryFragment) owner).getActivity().isFinishing() || ((GalleryFragment) owner).getActivity().isDestroyed() || ((GalleryFragment) owner).getActivity() == null) {
                    return;
                }
                ((GalleryFragment) owner).getActivity().getWindow().setBackgroundDrawable(galleryBackground);
                return;
            case 6:
                Drawable shapeBackground = (Drawable) resource;
                // Same as kind 1, but the owner is a Drawing_Coloring_Shape activity.
                Activity shapeActivity = (Drawing_Coloring_Shape) owner;
                if (shapeActivity.isFinishing() || shapeActivity.isDestroyed()) {
                    return;
                }
                shapeActivity.getWindow().setBackgroundDrawable(shapeBackground);
                return;
            case 7:
                Drawable toolListBackground = (Drawable) resource;
                // This is coloring.DrawingFragment, a different class from the app.freedrawing
                // DrawingFragment used by kinds 2 to 4.
                if (((app.coloring.ui.DrawingFragment) ((PostedTask) owner).subject).getActivity() == null || ((app.coloring.ui.DrawingFragment) ((PostedTask) owner).subject).getActivity().isFinishing() || ((app.coloring.ui.DrawingFragment) ((PostedTask) owner).subject).getActivity().isDestroyed()) {
                    return;
                }
                ((app.coloring.ui.DrawingFragment) ((PostedTask) owner).subject).toolList.setBackground(toolListBackground);
                return;
            case 8:
                Drawable coloringPenBackground = (Drawable) resource;
                // Mirrors kind 3 for the coloring DrawingFragment reached through the DispatchTask
                // target.
                if (((app.coloring.ui.DrawingFragment) ((DispatchTask) owner).target).getActivity() == null || ((app.coloring.ui.DrawingFragment) ((DispatchTask) owner).target).getActivity().isFinishing() || ((app.coloring.ui.DrawingFragment) ((DispatchTask) owner).target).getActivity().isDestroyed()) {
                    return;
                }
                ((app.coloring.ui.DrawingFragment) ((DispatchTask) owner).target).penButton.setBackground(coloringPenBackground);
                androidx.core.widget.ImageViewCompat.setImageTintList(((app.coloring.ui.DrawingFragment) ((DispatchTask) owner).target).penButton, ColorStateList.valueOf(((app.coloring.ui.DrawingFragment) ((DispatchTask) owner).target).getResources().getColor(R.color.color_padding_view)));
                androidx.core.widget.ImageViewCompat.setImageTintMode(((app.coloring.ui.DrawingFragment) ((DispatchTask) owner).target).penButton, PorterDuff.Mode.MULTIPLY);
                return;
            case 9:
                Drawable coloringBackground = (Drawable) resource;
                // Mirrors kind 4 for the coloring DrawingFragment.
                if (((app.coloring.ui.DrawingFragment) owner).getActivity() == null || ((app.coloring.ui.DrawingFragment) owner).getActivity().isFinishing() || ((app.coloring.ui.DrawingFragment) owner).getActivity().isDestroyed() || ((app.coloring.ui.DrawingFragment) owner).getActivity() == null) {
                    return;
                }
                ((app.coloring.ui.DrawingFragment) owner).getActivity().getWindow().setBackgroundDrawable(coloringBackground);
                return;
            default:
                // Catches every kind outside 0 to 9, such as 10 or -1, and treats owner as a
                // DrawingListFragment.
                Drawable listWindowBackground = (Drawable) resource;
                if (((DrawingListFragment) owner).getActivity() == null || ((DrawingListFragment) owner).getActivity().isFinishing() || ((DrawingListFragment) owner).getActivity().isDestroyed() || ((DrawingListFragment) owner).getActivity() == null) {
                    return;
                }
                ((DrawingListFragment) owner).getActivity().getWindow().setBackgroundDrawable(listWindowBackground);
                return;
        }
    }

    @Override
    public void onLoadFailed(Drawable placeholder) {
        // Nothing to do.
    }

    private final void clearSplitImage(Drawable placeholder) {
    }

    private final void clearBlankBackground(Drawable placeholder) {
    }

    private final void clearOptionsList(Drawable placeholder) {
    }

    private final void clearPenButton(Drawable placeholder) {
    }

    private final void clearDrawingWindow(Drawable placeholder) {
    }

    private final void clearGalleryWindow(Drawable placeholder) {
    }

    private final void clearShapeBackground(Drawable placeholder) {
    }

    private final void clearToolList(Drawable placeholder) {
    }

    private final void clearColoringPen(Drawable placeholder) {
    }

    private final void clearColoringWindow(Drawable placeholder) {
    }

    private final void clearListWindow(Drawable placeholder) {
    }

    private final void failSplitImage(Drawable placeholder) {
    }

    private final void failBlankBackground(Drawable placeholder) {
    }

    private final void failOptionsList(Drawable placeholder) {
    }

    private final void failPenButton(Drawable placeholder) {
    }
}
