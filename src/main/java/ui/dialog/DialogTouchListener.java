/*
 * Passes touches that land outside a dialog's content to the dialog as outside touches. The
 * content's bounds are shifted by the left and top of the given rect. Touches inside the content
 * return false and go on to normal handling.
 */
package ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public DialogTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View content = view.findViewById(android.R.id.content);
        // Content bounds in the touched view's coordinates: content left 0, rect left 16 and width
        // 300 give an x range of 16 to 316.
        int contentLeft = content.getLeft() + this.left;
        int contentTop = content.getTop() + this.top;
        if (new RectF(contentLeft, contentTop, content.getWidth() + contentLeft, content.getHeight() + contentTop).contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        MotionEvent outsideEvent = MotionEvent.obtain(motionEvent);
        // An ACTION_UP becomes ACTION_OUTSIDE.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Before Android P the copy becomes an ACTION_DOWN at a point beyond the touch slop
        // outside the window: a slop of 8 places it at (-9, -9). The dialog's outside-touch check
        // then sees it as outside.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            int slop = this.touchSlop;
            outsideEvent.setLocation(-slop-1, -slop-1);
        }
        view.performClick();
        // The result is whatever the dialog's own touch handling reports for the rewritten copy.
        return this.dialog.onTouchEvent(outsideEvent);
    }
}
