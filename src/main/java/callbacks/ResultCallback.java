/*
 * Lets the free drawing fragment accept input again once a drawing operation reports completion.
 */
package callbacks;

import android.view.MotionEvent;

import app.drawing.DrawingListener;
import app.freedrawing.DrawingFragment;

/**
 * Built as new ResultCallback(fragment, 11) for the free-drawing screen's undo: once the last
 * stroke has been taken back off the UI thread, the fragment's buttons answer taps again.
 */
public final class ResultCallback implements DrawingListener {
    public final DrawingFragment fragment;
    public final int kind;

    public ResultCallback(DrawingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCompleted() {
        // The flag is the only state changed; no thread switch is made here.
        fragment.interactive = true;
    }

    /**
     * Touch events are ignored.
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
    }
}
