// Stand-in for DiscreteScrollView's ScaleTransformer: x and y pivots, the minimum scale, and maxMinDiff = max - min scale.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public final class ScaleTransformer implements DiscreteScrollItemTransformer {
    public Pivot pivotX = new Pivot(0, -1);
    public Pivot pivotY = new Pivot(1, -1);
    public float minScale = 0.8f;
    public float maxMinDiff = 0.2f;

    @Override
    public void transformItem(View item, float position) {
        pivotX.setOn(item);
        pivotY.setOn(item);
        float scale = minScale + maxMinDiff * (1f - Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
