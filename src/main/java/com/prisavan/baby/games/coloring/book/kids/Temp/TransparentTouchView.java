/*
 * Implements scratch-to-reveal colouring. loadPage renders both pictures at the view's size and
 * lists sample points. Touches paint strokes of the overlay into a transparent reveal bitmap
 * through a bitmap shader, and onDraw stacks base and reveal. Each finger lift counts how many
 * sample points the reveal now covers.
 */
package com.prisavan.baby.games.coloring.book.kids.Temp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.drawing.DrawingListener;

import java.util.ArrayList;

/**
 * Shows the grey base picture and paints the coloured overlay picture back in wherever it is
 * touched. Completion is judged like DrawingView's: on a 20-pixel grid, the points where the two
 * pictures differ; once 95% of them are revealed the listener is told, once per page.
 */
public class TransparentTouchView extends View {
    public int baseResId;
    public int overlayResId;
    public Bitmap baseBitmap;
    public Bitmap overlayBitmap;
    public Bitmap revealBitmap;
    public Canvas revealCanvas;
    /**
     * False until loadPage has bitmaps of the current size; drawing and touch do nothing
     * meanwhile.
     */
    public boolean ready = false;
    public boolean completed = false;
    public DrawingListener drawingListener;
    public final ArrayList<int[]> samplePoints = new ArrayList<>();
    public final Path touchPath = new Path();
    public final Paint revealPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TransparentTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        revealPaint.setStyle(Paint.Style.STROKE);
        revealPaint.setStrokeCap(Paint.Cap.ROUND);
        revealPaint.setStrokeJoin(Paint.Join.ROUND);
        revealPaint.setStrokeWidth(40 * getResources().getDisplayMetrics().density);
    }

    public void setDrawingListener(DrawingListener listener) {
        this.drawingListener = listener;
    }

    /**
     * Draws both pictures of baseResId/overlayResId at the view's size and starts a fresh reveal.
     * Runs posted, after layout; before layout (width 0) it leaves the view not ready.
     */
    public final void loadPage() {
        // Cleared first, so an early return leaves drawing and touch disabled rather than using
        // old bitmaps.
        ready = false;
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        if (baseBitmap != null) baseBitmap.recycle();
        if (overlayBitmap != null) overlayBitmap.recycle();
        if (revealBitmap != null) revealBitmap.recycle();
        baseBitmap = render(baseResId, w, h);
        overlayBitmap = render(overlayResId, w, h);
        revealBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        revealCanvas = new Canvas(revealBitmap);
        // The shader maps overlay pixels to the same screen positions, so any stroke on the reveal
        // canvas copies the overlay exactly where it lands.
        revealPaint.setShader(new BitmapShader(overlayBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        samplePoints.clear();
        // Only every 20th pixel on both axes is checked, and only where the pictures differ, so
        // unchanged background never needs touching. Example: a 400 x 300 view has 20 x 15 = 300
        // grid points.
        for (int x = 0; x < w; x += 20) {
            for (int y = 0; y < h; y += 20) {
                if (overlayBitmap.getPixel(x, y) != baseBitmap.getPixel(x, y)) {
                    samplePoints.add(new int[]{x, y});
                }
            }
        }
        completed = false;
        ready = true;
        invalidate();
    }

    // The drawable fitted whole and centred into a w x h bitmap.
    public final Bitmap render(int resId, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Drawable drawable = getResources().getDrawable(resId, null);
        int iw = drawable.getIntrinsicWidth();
        int ih = drawable.getIntrinsicHeight();
        if (iw > 0 && ih > 0) {
            // Example: a 200 x 100 drawable in a 400 x 400 bitmap scales by 2 to 400 x 200, placed
            // with its top at 100.
            float scale = Math.min((float) w / iw, (float) h / ih);
            int dw = (int) (iw * scale);
            int dh = (int) (ih * scale);
            drawable.setBounds((w - dw) / 2, (h - dh) / 2, (w + dw) / 2, (h + dh) / 2);
        } else {
            // A drawable with no intrinsic size, such as a colour, fills the whole bitmap.
            drawable.setBounds(0, 0, w, h);
        }
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!ready) {
            return;
        }
        // The reveal bitmap is transparent except where painted, so the base shows through
        // everywhere else.
        canvas.drawBitmap(baseBitmap, 0, 0, null);
        canvas.drawBitmap(revealBitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!ready) {
            return true;
        }
        if (drawingListener != null) {
            drawingListener.onTouch(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchPath.reset();
                touchPath.moveTo(x, y);
                // A tap without a move still reveals a dot.
                touchPath.lineTo(x + 0.1f, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                touchPath.lineTo(x, y);
                break;
            // Other actions, such as cancel, paint nothing.
            default:
                return true;
        }
        // Each segment is painted at once; the path then restarts from the touch point.
        revealCanvas.drawPath(touchPath, revealPaint);
        // Restarting from the current point keeps each event's segment short; otherwise every move
        // would re-stroke all earlier segments.
        touchPath.reset();
        touchPath.moveTo(x, y);
        // Completion is checked only on lift, not during every move.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            checkCompleted();
        }
        invalidate();
        return true;
    }

    public final void checkCompleted() {
        if (completed) {
            return;
        }
        int revealed = 0;
        for (int[] point : samplePoints) {
            // A sample point counts as revealed once any stroke has left a non-zero pixel there,
            // even a faint anti-aliased edge.
            if (revealBitmap.getPixel(point[0], point[1]) != 0) {
                revealed++;
            }
        }
        // With no differing points the size is 0, so the first lift already completes. Example:
        // 300 points need 285 revealed.
        if (revealed >= samplePoints.size() * 0.95d) {
            completed = true;
            if (drawingListener != null) {
                drawingListener.onCompleted();
            }
        }
    }
}
