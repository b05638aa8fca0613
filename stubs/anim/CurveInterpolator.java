package anim;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/** Stands in for the shrunk build's curve interpolator of the curtain slide; kind 1 is taken as the standard fast-out-slow-in curve. */
public final class CurveInterpolator implements Interpolator {
    public final int kind;
    public final Interpolator curve = new FastOutSlowInInterpolator();

    public CurveInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
