/*
 * Receives every touch event from DrawingView, plus a signal when the drawing counts as completed.
 */
package app.drawing;

import android.view.MotionEvent;

public interface DrawingListener {
    void onCompleted();

    void onTouch(MotionEvent motionEvent);
}
