package recycler;

import android.animation.ValueAnimator;

/** Stands in for RecyclerView's FastScroller animation state (state and its animator). */
public class AnimationState {
    public int state;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
}
