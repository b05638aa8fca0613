/*
 * Gives every list item the same offsets, so the spacing never depends on position or span.
 */
package app.media;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces list items: half the horizontal spacing on each side, the vertical spacing below and the
 * top spacing above every item.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int horizontal;
    public final int vertical;
    public final int top;

    public GridSpacingDecoration(int horizontal, int vertical, int top) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.top = top;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // These are integer halves: horizontal 15 gives 7 on each side, so two neighbours sit 14
        // apart.
        outRect.left = horizontal / 2;
        outRect.right = horizontal / 2;
        // One item's bottom plus the next row's top makes the gap between rows vertical + top.
        outRect.bottom = vertical;
        outRect.top = top;
    }
}
