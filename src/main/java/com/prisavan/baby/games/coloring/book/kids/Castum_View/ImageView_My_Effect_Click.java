/*
 * An image button that reacts only to touches inside a circle around its centre and shrinks to 90%
 * while pressed. onTouchEvent sets isPressed and invalidates, and onDraw then applies the scale.
 * The circle's radius is half the width, so the corners of a square view do not count as hits. A
 * lift outside the circle returns before the platform handler runs, so no click is delivered.
 */
package com.prisavan.baby.games.coloring.book.kids.Castum_View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageView_My_Effect_Click extends AppCompatImageView{

    public final boolean pressScaleEnabled = true; // Cho phép bật/tắt hiệu ứng scale
    public boolean isPressed = false;

    public final int shadowColor = 0x32000000;
    public final Paint shadowPaint;
    public ImageView_My_Effect_Click(Context context, AttributeSet attrs) {
        super(context,attrs, 0);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(shadowColor);
        shadowPaint.setStyle(Paint.Style.FILL);
    }


    public final boolean isInsideCircle(float x, float y){
        // This is the distance from the view centre. On a 100x100 view a touch at (90,90) is about
        // 56.6 away, which is past the radius of 50, so it misses.
        double distanceToCenter = Math.sqrt(Math.pow(getWidth() / 2.0f - x, 2) +
                Math.pow(getHeight() / 2.0f - y, 2));
        if (distanceToCenter > getWidth() / 2.0) return false;
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (pressScaleEnabled && isPressed) {
            // The scale is applied during drawing from isPressed, so each invalidate in
            // onTouchEvent shows or clears the shrink.
            setScaleX(0.9f);
            setScaleY(0.9f);
        } else {
            setScaleX(1f);
            setScaleY(1f);
        }
        super.onDraw(canvas);

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on ACTION_DOWN refuses the gesture, so the rest of its events do
                // not reach this view.
                if(!isInsideCircle(event.getX(), event.getY())) return false;
                isPressed = true;
                invalidate();
                handled = true;
                break;

            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Luôn reset trạng thái khi nhấc tay hoặc bị hủy
                isPressed = false;
                // The press is cleared before the position check, so the view springs back even
                // when the finger lifts outside the circle.
                invalidate();
                if(!isInsideCircle(event.getX(), event.getY())) return false;
                handled = true;
                break;
        }
        // The platform handler still runs on down and on an inside lift, so click listeners fire.
        // The result is true if either side handled the event.
        return super.onTouchEvent(event) || handled;
    }




}
