/*
 * Renders a parsed vector document through a matrix that maps its viewport onto the view, and
 * turns a finger lift into a path click. onDraw and findPathAt both rebuild that matrix from the
 * current size before use, so drawing and hit testing agree. The paint and matrix are reused
 * across calls.
 */
package com.prisavan.baby.games.coloring.book.kids.Castum_View.richpath;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.path.PathElement;
import app.path.SvgDocument;

/**
 * Draws the named paths of a vector drawable and reports the path under a tap. FIT_XY stretches
 * the viewport over the view; every other scale type fits it whole and centred.
 */
public class RichPathView extends ImageView {
    // The colour of each colour number, 1 first.
    public static final int[] NUMBER_COLORS = {0xFFEC1D25, 0xFFF8AC37, 0xFFFFD113, 0xFF39B54A, 0xFF29ABE2,
            0xFF2075B9, 0xFF67308F, 0xFFE80A8A, 0xFFA87C51};

    public SvgDocument svgDocument;
    public PathElement.OnPathClickListener onPathClickListener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix viewportMatrix = new Matrix();

    public RichPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int numberColor(int number) {
        // Numbers from 1 wrap through the nine colours: 9 gives the last, and 10 gives the first
        // again, since (10 - 1) % 9 is 0.
        return NUMBER_COLORS[(number - 1) % NUMBER_COLORS.length];
    }

    public void setVectorDrawable(int resId) {
        svgDocument = SvgDocument.parse(getResources(), resId);
        // Each parsed path is pointed back at this view before the first redraw.
        for (PathElement element : svgDocument.group.paths) {
            element.view = this;
        }
        invalidate();
    }

    public void setOnPathClickListener(PathElement.OnPathClickListener listener) {
        this.onPathClickListener = listener;
    }

    public final void updateMatrix() {
        // Rebuilt on each use, so a resize or scale-type change applies at once. Example: a 100 x
        // 50 viewport in a 400 x 400 view scales by 4 and shifts down 100 with CENTER; with FILL
        // it scales x by 4 and y by 8.
        RectF viewport = new RectF(0, 0, svgDocument.viewportWidth, svgDocument.viewportHeight);
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        viewportMatrix.setRectToRect(viewport, bounds,
                getScaleType() == ScaleType.FIT_XY ? Matrix.ScaleToFit.FILL : Matrix.ScaleToFit.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before setVectorDrawable there is nothing to draw, but the ImageView content above is
        // still drawn.
        if (svgDocument == null) {
            return;
        }
        updateMatrix();
        canvas.save();
        canvas.concat(viewportMatrix);
        for (PathElement element : svgDocument.group.paths) {
            // A colour of 0 means no fill. Fill comes before stroke so the outline stays on top.
            if (element.fillColor != 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(element.fillColor);
                canvas.drawPath(element.path, paint);
            }
            // Stroke width is in viewport units, because the canvas is already scaled by the
            // matrix.
            if (element.strokeColor != 0 && element.strokeWidth > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeWidth(element.strokeWidth);
                paint.setColor(element.strokeColor);
                canvas.drawPath(element.path, paint);
            }
        }
        canvas.restore();
    }

    /**
     * The topmost named path under (x, y) in view pixels, or null.
     */
    public final PathElement findPathAt(float x, float y) {
        if (svgDocument == null) {
            return null;
        }
        updateMatrix();
        // Walks from last to first, so the path drawn latest, which is on top, wins.
        for (int i = svgDocument.group.paths.size() - 1; i >= 0; i--) {
            PathElement element = svgDocument.group.paths.get(i);
            if (element.name == null) {
                continue;
            }
            Path mapped = new Path(element.path);
            mapped.transform(viewportMatrix);
            RectF bounds = new RectF();
            mapped.computeBounds(bounds, true);
            Region region = new Region();
            // The clip is the mapped bounds rounded outward to whole pixels, so no edge of the
            // path is cut off.
            region.setPath(mapped, new Region((int) Math.floor(bounds.left), (int) Math.floor(bounds.top),
                    (int) Math.ceil(bounds.right), (int) Math.ceil(bounds.bottom)));
            if (region.contains((int) x, (int) y)) {
                return element;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift is tested. Returning true for every event keeps the rest of the gesture
        // coming here.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            PathElement element = findPathAt(event.getX(), event.getY());
            if (element != null && onPathClickListener != null) {
                onPathClickListener.onClick(element);
            }
            performClick();
        }
        return true;
    }
}
