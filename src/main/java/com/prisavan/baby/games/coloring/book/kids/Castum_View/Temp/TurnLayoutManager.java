/*
 * Lays out a horizontal LinearLayoutManager list and, after each layout pass and each scroll, runs
 * a per-axis turn routine over the attached children. onLayoutChildren first lets the base class
 * place the children, then stores a center point at the middle of one edge of the list, then picks
 * the turn routine by orientation. Both scroll overrides let the base class move the views first
 * and return its scrolled distance unchanged.
 */
package com.prisavan.baby.games.coloring.book.kids.Castum_View.Temp;

import android.graphics.Point;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TurnLayoutManager extends LinearLayoutManager {
    /**
     * Created once and then updated in place by each layout pass, so a reference taken earlier
     * sees the new center.
     */
    public Point center = new Point();

    protected TurnLayoutManager() {
        // Starts horizontal and not reversed; the constructor is protected, so only subclasses or
        // same-package code can create it.
        super(null, HORIZONTAL, false);
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The base scroll runs first so the children are already at their new positions when they
        // are turned.
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        turnVertically();
        return scrolled;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        int orientation = getOrientation();
        Point point = center;
        int centerY;
        int centerX;
        // The center lies beside the list, opposite to its scroll direction
        if (orientation != HORIZONTAL) {
            centerY = getHeight() / 2;
            centerX = Math.abs(0) + getWidth();
        } else {
            centerY = getHeight() + Math.abs(0);
            centerX = getWidth() / 2;
        }
        // set writes into the existing center object, so the assignment below keeps the same
        // instance.
        point.set(centerX, centerY);
        this.center = point;

        if (getOrientation() == VERTICAL) {
            turnVertically();
        } else if (getOrientation() == HORIZONTAL) {
            turnHorizontally();
        }
    }

    public final void turnHorizontally() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view != null) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                view.getX();
                view.getWidth();
                throw null;
            }
        }
    }

    public final void turnVertically() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view != null) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                view.getY();
                view.getHeight();
                throw null;
            }
        }
    }

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Same order as the vertical case: scroll first, then turn what is now on screen.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        turnHorizontally();
        return scrolled;
    }
}
