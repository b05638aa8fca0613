/*
 * Gets the host activity from the list fragment and returns without effect while the fragment is
 * detached. It packs the tapped position and the item into the new fragment's arguments; the item
 * must be a LevelProgress, or the cast throws. It then hands the fragment, a drawable and
 * edge-pinned layout params to Drawing_Coloring_Shape.showColoringFragment.
 */
package app.coloring.ui;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisavan.baby.games.coloring.book.kids.Drawing_Coloring_Shape.Drawing_Coloring_Shape;
import com.prisavan.baby.games.coloring.book.kids.R;

import app.progress.LevelProgress;
import listeners.ClickListener;

/**
 * The pack's page list tap: opens the tapped page in a DrawingFragment behind the curtain
 * transition, filling the whole screen.
 */
public final class PageClickListener implements ClickListener {
    public final DrawingListFragment list;

    public PageClickListener(DrawingListFragment list) {
        this.list = list;
    }

    @Override
    public void onItemClick(int position, Object item) {
        Drawing_Coloring_Shape screen = (Drawing_Coloring_Shape) list.getActivity();
        if (screen == null) return;
        DrawingFragment page = new DrawingFragment();
        Bundle args = new Bundle();
        args.putInt("id_position", position);
        args.putSerializable("progress_details", (LevelProgress) item);
        page.setArguments(args);
        // Size 0 with all four edges tied to the root means match constraints, so the fragment
        // stretches over the root layout.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        int root = screen.rootLayout.getId();
        params.startToStart = root;
        params.endToEnd = root;
        params.topToTop = root;
        params.bottomToBottom = root;
        screen.showColoringFragment(R.drawable.toolbar_selected_bg_94, page, params);
    }
}
