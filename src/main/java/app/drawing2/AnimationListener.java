package app.drawing2;

import android.animation.Animator;
import android.view.View;

import A4.AnimationStep;

/**
 * Mode 0 (IDLE) and every other mode react differently to the same animator events.
 */
public final class AnimationListener implements Animator.AnimatorListener {

    protected static final int IDLE = 0;

    public final DrawingFragment fragment;
    public final int mode;


    public AnimationListener(DrawingFragment fragment, int mode) {

        this.mode = mode;
        this.fragment = fragment;

    }

    @Override
    public final void onAnimationStart(Animator animator) {

        switch (mode) {

            case IDLE:


                break;

        }

    }

    @Override
    public final void onAnimationEnd(Animator animator) {

        switch (mode) {

            case IDLE:

                DrawingFragment fragment = this.fragment;
                // UI work happens only while s() is non-null and not finishing.
                if (fragment.s() != null && !fragment.s().isFinishing()) {

                    // In mode 0, the end of the animation shows the view again and restarts it, so
                    // the animation keeps looping.
                    fragment.animationView.setVisibility(View.VISIBLE);
                    fragment.startAnimation();

                }

                break;

            default:

                fragment = this.fragment;
                if (fragment.s() != null && !fragment.s().isFinishing()) {

                    // Other modes hide the animation view, and they start another animation only
                    // while eraserMode is set.
                    if (fragment.animationView != null) {

                        fragment.animationView.setVisibility(View.GONE);
                        if (fragment.eraserMode) fragment.startAnimation();

                    }

                }

                break;

        }

    }


    @Override
    public final void onAnimationCancel(Animator animator) {

        switch (mode) {

            case IDLE:

                break;

        }

    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

        switch (mode) {

            case IDLE:

                DrawingFragment fragment = this.fragment;
                if (fragment.s() != null && !fragment.s().isFinishing()) {

                    if (fragment.animationView != null) {

                        // stepIndex must be a valid index into animationSteps. The title and the
                        // frame are taken from the same step.
                        fragment.titleView.setTitle(((AnimationStep) fragment.animationSteps.get(fragment.stepIndex)).title);
                        fragment.animationView.showFrame(((AnimationStep) fragment.animationSteps.get(fragment.stepIndex)).frame);

                    }

                }

                break;

        }

    }
}
