/*
 * Sizes a drawing fragment's tool list after layout and loads its background at that size. It does
 * nothing if the fragment's activity is gone or finishing.
 */
package app.sizing;

import com.prisavan.baby.games.coloring.book.kids.R;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.slide.BackgroundTarget;

import loader.ImageLoader;

import tasks.PostedTask;

/**
 * Posted on a drawing fragment's tool list once it is laid out: gives the list its top and bottom
 * padding and loads the list background at the list's size. Kind 10 is the free drawing
 * fragment's list (BackgroundTarget 2), kind 12 the colouring page's (BackgroundTarget 7).
 */
public final class ToolListLayoutTask implements Runnable {
    public final int padding;
    public final int kind;
    public final Fragment fragment;

    public ToolListLayoutTask(int padding, int kind, Fragment fragment) {
        this.padding = padding;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        // Kind 10 picks the free drawing fragment. Any other kind is cast to the colouring
        // fragment, so a mismatched fragment throws ClassCastException.
        RecyclerView list = kind == 10 ? ((app.freedrawing.DrawingFragment) fragment).optionsList
                : ((app.coloring.ui.DrawingFragment) fragment).toolList;
        list.setPadding(0, padding, 0, padding);
        // With clipping off, rows scroll through the padding instead of being cut off at its edge.
        list.setClipToPadding(false);
        // Because this runs after layout, getWidth and getHeight hold real values, and Glide
        // decodes the background at exactly the list's size.
        ImageLoader.with(fragment).asDrawable().load(R.drawable.toolbar_list_bg).override(list.getWidth(), list.getHeight())
                .into(new BackgroundTarget(new PostedTask(fragment, kind), kind == 10 ? 2 : 7));
    }
}
