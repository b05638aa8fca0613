/*
 * Animation listener that, once an animation ends, clears it from the view given to the
 * constructor. Start and repeat events are ignored.
 */
package app.media;

import android.view.View;
import android.view.animation.Animation;

public final class ClearAnimationListener implements Animation.AnimationListener {
    public final View view;

    public ClearAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        View view = this.view;
        // With a null view nothing is cleared.
        if (view != null) {
            view.clearAnimation();
        }
    }
}
