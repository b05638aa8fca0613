// Stand-in for DiscreteScrollView's ScaleTransformer: pivots a (x) and b (y), minimum scale c, and d = max - min scale.
package N4;

import android.view.View;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import M.p_2;

public final class b_2 implements DiscreteScrollItemTransformer {
    public p_2 a = new p_2(0, -1);
    public p_2 b = new p_2(1, -1);
    public float c = 0.8f;
    public float d = 0.2f;

    @Override
    public void transformItem(View item, float position) {
        a.setOn(item);
        b.setOn(item);
        float scale = c + d * (1f - Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
