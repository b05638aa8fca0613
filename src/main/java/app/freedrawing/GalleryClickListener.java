/*
 * Gets the Drawing_Blank host from the gallery fragment and returns without effect while the
 * fragment is detached. The position and the item go into the new fragment's arguments under
 * id_position and progress_details; the item must be a LevelProgress, or the cast throws. The
 * fragment is then passed, with a background drawable and edge-pinned params, to
 * showBackgroundFragment.
 */
package app.freedrawing;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisavan.baby.games.coloring.book.kids.Drawing_Blank.Drawing_Blank;
import com.prisavan.baby.games.coloring.book.kids.R;

import app.progress.LevelProgress;
import listeners.ClickListener;

/**
 * The gallery grid's tile tap: opens the tapped drawing (the "new drawing" tile or a kept one) in a
 * DrawingFragment behind the curtain transition, filling the whole screen.
 */
public final class GalleryClickListener implements ClickListener {
    public final GalleryFragment gallery;

    public GalleryClickListener(GalleryFragment gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onItemClick(int position, Object item) {
        Drawing_Blank activity = (Drawing_Blank) gallery.getActivity();
        if (activity == null) return;
        DrawingFragment drawing = new DrawingFragment();
        Bundle args = new Bundle();
        args.putInt("id_position", position);
        args.putSerializable("progress_details", (LevelProgress) item);
        drawing.setArguments(args);
        // Width and height of 0, with all four edges constrained to the root, make the fragment
        // take the root layout's full size.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        int root = activity.rootLayout.getId();
        params.startToStart = root;
        params.endToEnd = root;
        params.topToTop = root;
        params.bottomToBottom = root;
        activity.showBackgroundFragment(R.drawable.background_main_game, drawing, params);
    }
}
