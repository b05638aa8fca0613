package app.media;

import android.view.View;
import android.view.animation.Animation;

public final class ClearAnimationListener implements Animation.AnimationListener {
    public final View view;

    public ClearAnimationListener(View view2) {
        this.view = view2;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only the end event does anything here: it detaches the finished animation from the view.
        // A null view is ignored.
        View view2 = this.view;
        if (view2 != null) {
            view2.clearAnimation();
        }
    }
}
