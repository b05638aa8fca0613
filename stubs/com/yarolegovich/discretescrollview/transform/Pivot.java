// Stand-in for DiscreteScrollView's Pivot: an axis (0 x, 1 y) and a point (-1 centre, -2 far edge, else pixels).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public final class Pivot {
    public final int axis;
    public final int pivotPoint;

    public Pivot(int axis, int pivotPoint) {
        this.axis = axis;
        this.pivotPoint = pivotPoint;
    }

    public void setOn(View view) {
        int size = axis == 0 ? view.getWidth() : view.getHeight();
        float point = pivotPoint == -1 ? size * 0.5f : pivotPoint == -2 ? size : pivotPoint;
        if (axis == 0) {
            view.setPivotX(point);
        } else {
            view.setPivotY(point);
        }
    }
}
