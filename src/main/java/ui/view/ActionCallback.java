/*
 * One class with two roles, chosen by kind. As a Runnable it finishes its owner activity, and as a
 * DrawingListener it makes its owner fragment answer taps again when onCompleted runs. Every other
 * kind is ignored, and touch events are never handled.
 */
package ui.view;

import android.app.Activity;
import android.view.MotionEvent;

import app.coloring.ui.DrawingFragment;
import app.drawing.DrawingListener;

/**
 * Kind 14: run after the interstitial when Coloring_By_Numbers is left from its home button; it
 * closes the screen. Kind 16: the colouring screen's undo listener; once the last stroke has been
 * taken back off the UI thread, the fragment's buttons answer taps again.
 */
public final class ActionCallback implements Runnable, DrawingListener {
    /**
     * owner is cast to Activity or DrawingFragment only when kind matches; an owner of another
     * type would throw ClassCastException at that cast.
     */
    public final Object owner;
    public final int kind;

    public ActionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 14) {
            ((Activity) owner).finish();
        }
    }

    @Override
    public final void onCompleted() {
        if (kind == 16) {
            ((DrawingFragment) owner).clickable = true;
        }
    }

    @Override
    public final void onTouch(MotionEvent motionEvent) {
    }
}
