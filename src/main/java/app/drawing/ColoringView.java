/*
 * Works as the drawing surface. onSizeChanged creates or loads baseBitmap once the view has a size
 * and sets ready; after that, touches draw paths, flood fills or stamps straight into baseBitmap
 * through baseCanvas. Each committed action is also kept in strokes as a DrawState, and
 * processStrokesAsync hands the view to a ProgressTask only when strokes is not empty. The setters
 * all change one shared paint, so the active tool is whatever the last setter left. Flood fill
 * needs scaleToView to have produced scaledBitmap, and sample points are collected only when
 * loadMask runs after ready is set.
 */
package app.drawing;

import stroke.PathStroke;
import tasks.ProgressTask;
import app.dialog.DrawState;
import app.progress.LevelProgress;
import fill.FloodFill;
import ui.view.BaseActivity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.prisavan.baby.games.coloring.book.kids.ViewHelpers;

/**
 * Paints strokes over a base bitmap and, in mode 2, clips them to a level mask. Completion is
 * judged from a grid of points sampled from that mask.
 */
public final class ColoringView extends View {
    public PathStroke path_stroke;
    public final Activity activity;
    public DrawingListener drawingListener;
    /**
     * Draws into baseBitmap. Every committed stroke, fill and stamp lands here, while path only
     * holds the gesture in progress.
     */
    public Canvas baseCanvas;
    /**
     * The live path of the current gesture. In mode 1 it is replaced by the flood-fill result, and
     * it is reset after each commit.
     */
    public Path path = new Path();
    public LevelProgress saveGame;
    /**
     * The last point accepted by smoothLineTo. It is the control point of the next curve and the
     * end point on ACTION_UP.
     */
    public float lastX;
    public float lastY;
    /**
     * Set once baseBitmap and baseCanvas exist. Drawing, touch handling, sampling and the
     * completion check all return early until then.
     */
    public boolean ready = false;
    public Bitmap baseBitmap;
    /**
     * A view-sized level mask. It is drawn under the live path in mode 2, and it is the source of
     * the completion samples.
     */
    public Bitmap maskBitmap;
    /**
     * 1 after setDrawingMode(2), otherwise 0. It is copied into each recorded DrawState.
     */
    public int strokeMode = 0;
    /**
     * Size tables hold dp values that are multiplied by display density. Indexes must be 0 to 3.
     */
    public final int[] penSize = new int[]{8, 14, 25, 30};

    public final int[] brushSize = new int[]{8, 14, 25, 30};
    public final int[] stampSize = new int[]{8, 14, 25, 30};
    public boolean firstStroke = true;
    public final Paint paint;
    public float cursorX = 0f;
    public float cursorY = 0f;
    /**
     * Starts at 2, but the SRC_ATOP xfermode is applied only when setDrawingMode(2) is called.
     */
    public int drawingMode = 2;
    public boolean isClickClearPhoto = false;
    public int canvasWidth;
    public int canvasHeight;
    /**
     * Holds every committed action in order: path strokes and fills through recordStroke, and
     * stamps with their own bitmap copies.
     */
    public final ArrayList<DrawState> strokes = new ArrayList<>();
    public final Paint cursorPaint;
    /**
     * Must be set before the first stamp or fill, because ACTION_DOWN enables it there without a
     * null check.
     */
    public View undoView;
    /**
     * Set only by setStampBrush and cleared by the other paint setters, so the last tool chosen
     * decides.
     */
    public boolean stampMode = false;
    public int stampIndex;
    /**
     * An unmodified copy of a loaded photo, kept apart from baseBitmap, which strokes change.
     */
    public Bitmap originalBitmap;
    public Bitmap stampBitmap;
    public Handler handler;
    /**
     * Kept from the first processStrokesAsync call that supplies or creates an executor.
     */
    public ExecutorService executor;
    /**
     * A view-sized copy made by scaleToView. Flood fill reads its target colours from this bitmap,
     * not from baseBitmap.
     */
    public Bitmap scaledBitmap;
    public int brushIndex;
    /**
     * Latches after the listener has been told, so onCompleted fires at most once per view.
     */
    public boolean completed = false;
    /**
     * The sample positions from get_array_pixel. It stays null until the first sampling runs.
     */
    public ArrayList<SamplePoint> points;
    /**
     * Only the paints are set up here. The bitmaps wait for onSizeChanged because the view size is
     * not known yet.
     */
    public ColoringView(Activity activity, LevelProgress levelSaveGame) {
        super(activity);
        this.saveGame = levelSaveGame;
        this.activity = activity;
        cursorPaint = new Paint();
        cursorPaint.setStyle(Paint.Style.STROKE);
        // scaledDensity includes the user's font scale, so the ring outline grows with larger text
        // settings.
        cursorPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().scaledDensity);
        cursorPaint.setColor(Color.GRAY);

        // ===== Paint chính của DrawingView =====
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setStrokeWidth(20f * getResources().getDisplayMetrics().density); // default 20dp
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Starts true. onSizeChanged sets it to false only when a saved photo is loaded.
        isClickClearPhoto = true;
    }
    /**
     * Samples every 20th pixel of the mask in both directions. For example, a 1080x1920 mask gives
     * 54 x 96 = 5184 probes.
     */
    private void get_array_pixel() {
        if (maskBitmap == null || baseBitmap == null || !ready) return;
        // Old samples are dropped before resampling, so loading a mask again never adds to the
        // previous mask's points.
        if (points != null) points.clear();
        // The same coordinates are later read from baseBitmap, so only the part both bitmaps cover
        // is sampled (a kept photo can differ in size from the view-sized mask).
        final int width = Math.min(maskBitmap.getWidth(), baseBitmap.getWidth());
        int height = Math.min(maskBitmap.getHeight(), baseBitmap.getHeight());
        points = new ArrayList<>();

        // Sample the mask every 20 pixels and keep the opaque points
        for (int x = 0; x < width; x += 20) {
            // x runs in the outer loop and y in the inner one, so points are ordered column by
            // column; the order does not change the count.
            for (int y = 0; y < height; y += 20) {
                int pixel = maskBitmap.getPixel(x, y);

                // Zero is fully transparent black, so any other value counts as part of the mask.
                if (pixel != 0) {
                    SamplePoint p = new SamplePoint();
                    p.x =x;
                    p.y =y;
                    points.add(p);
                }
            }
        }
    }

    /**
     * Path and Paint are copied because path is reset after each stroke and the paint is
     * reconfigured by later setters.
     */
    public final void recordStroke() {
        // Stamps do not come through here. They build their own DrawState that holds a bitmap.
        DrawState state = new DrawState();

        Paint clonePaint = new Paint(paint);
        state.paint = clonePaint;

        state.padding = 0;
        state.path = new Path(path);
        // strokeColor holds strokeMode, not a colour.
        state.strokeColor = strokeMode;
        strokes.add(state);
    }

    /**
     * With an empty point list, 0 >= 0 holds, so completion fires at once.
     */
    public final void checkCompletion() {
        if (completed) return;
        if (maskBitmap == null|| baseBitmap == null || !ready ) {
            Log.e("here","return null");
            return ;
        }
        // The base starts fully transparent, so painted pixels count, and so do the pixels of a
        // loaded photo. For example, with 5184 samples, 4666 painted points pass, since 5184 * 0.9
        // = 4665.6.
        int countInside = 0;
        for (int i = 0; i < points.size(); i++) {
            int pixel = baseBitmap.getPixel( points.get(i).x, points.get(i).y);

            if (pixel != 0) {
                countInside++;
            }
        }
        // Completed once 90% of the sampled mask points are painted
        if (countInside >= points.size() * 0.9 ) {
            // completed is set only when a listener is present, so without one this check runs
            // again on every stroke.
            if (drawingListener != null) {
                drawingListener.onCompleted();
                completed = true;
            }
        }
        // postInvalidate lets this method run from a non-UI thread as well.
        postInvalidate();
    }
    /**
     * Only stamp states own bitmaps. These are copies made on touch, so recycling them leaves
     * stampBitmap alone.
     */
    public final void clearStrokes() {
        if (strokes == null) return;

        for (int i = 0; i < strokes.size(); i++) {
            if (strokes.get(i).bitmap != null) {
                strokes.get(i).bitmap.recycle();
                strokes.get(i).bitmap = null;
            }
        }
        // Only the history is cleared. Whatever was already drawn into baseBitmap stays.
        strokes.clear();
    }

    public DrawingListener getDrawingListener() {
        return drawingListener;
    }

    public int getDrawing_MODE() {
        return drawingMode;
    }

    public LevelProgress getLevelSaveGame() {
        return saveGame;
    }

    public PathStroke getPath_stroke() {
        return path_stroke;
    }

    public View getUndo() {
        return undoView;
    }

    public final void setDrawingMode(int newMode) {
        drawingMode = newMode;
        // Mode 1 is flood fill, and mode 2 paints only over existing pixels. Modes 1 and other
        // leave the current xfermode in place.
        if (newMode == 1) {
            paint.setStyle(Paint.Style.STROKE);
            strokeMode = 0;
        } else if (newMode == 2) {
            // SRC_ATOP keeps the destination alpha, so strokes land only where the base or mask
            // already has pixels.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            paint.setStyle(Paint.Style.STROKE);
            strokeMode = 1;
        } else {
            strokeMode = 0;
            paint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * Produces a view-sized copy so touch coordinates index it directly for flood fill. The view
     * must already have a nonzero size.
     */
    public final void scaleToView(Bitmap bitmap) {
        int w, h;

        synchronized (this) {
            w = getWidth();
            h = getHeight();
        }

        // Bitmap target đúng kích thước View
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        scaledBitmap = out;
        Canvas cFill = new Canvas(out);
        RectF srcRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF dstRect = new RectF(0, 0, out.getWidth(), out.getHeight());
        // For example, a 1000x1000 source in a 1080x1920 view scales by 1.08 to 1080x1080 and sits
        // 420 px down, leaving 420 px of white above and below.
        Matrix matrix = new Matrix();
        // CENTER keeps the aspect ratio. The uncovered margins stay white and act as fill regions.
        matrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER);

        cFill.drawColor(Color.WHITE);
        // This Paint has only DITHER_FLAG. Bitmap filtering is off, so scaled pixels are not
        // blended.
        cFill.drawBitmap(bitmap, matrix, new Paint(Paint.DITHER_FLAG));
    }

    public void setIs_click_clear_photo(boolean x) {
        isClickClearPhoto = x;
    }

    /**
     * Falls back to a single-thread executor. The first executor and handler stored are kept on
     * later calls. No task runs when there are no strokes.
     */
    public final void processStrokesAsync(ExecutorService executor, Handler handler, ProgressBar pb, DrawingListener listener) {
        if (executor == null) {
            executor = this.executor != null ? this.executor : Executors.newSingleThreadExecutor();
        }
        if (this.executor == null) {
            this.executor = executor;
        }
        if (this.handler == null) {
            this.handler = handler;
        }
        // The task gets the handler passed to this call, not the stored this.handler.
        if (strokes.size() > 0) {
            // pb must be non-null whenever strokes has entries.
            pb.setVisibility(VISIBLE);
            executor.execute(new ProgressTask(this, handler, listener, pb, 13));
        }
    }

    public void setDrawingListener(DrawingListener drawingListener) {
        this.drawingListener = drawingListener;
    }

    public void setLevelSaveGame(LevelProgress levelSaveGame) {
        this.saveGame = levelSaveGame;
    }

    public void setPath_stroke(PathStroke path_stroke) {
        this.path_stroke = path_stroke;
    }

    public void setShader_paint(Shader shader) {
        this.paint.setShader(shader);
    }

    public void setUndo(View undo) {
        this.undoView = undo;
    }

    public void setXfermode_paint(Xfermode mode) {
        stampMode = false;
        paint.setXfermode(mode);
    }

    public void set_color_filter(int addColor) {
        int c = paint.getColor();
        // LightingColorFilter multiplies by the current paint colour and then adds addColor per
        // channel.
        paint.setColorFilter(new LightingColorFilter(c, addColor));
    }

    // ================= PAINT CONFIG =================
    public void set_color_paint(int color) {
        stampMode = false;
        paint.setColor(color);
    }

    public final void setTextureBrush(int textureRes, int brushIndex) {
        stampMode = false;
        // The dp size becomes pixels; index 2 at density 2.0 gives 25 * 2 = 50 px.
        int size = (int) (brushSize[brushIndex] * getResources().getDisplayMetrics().density);
        this.paint.setStrokeWidth(size);
        Bitmap texture = ViewHelpers.drawableToBitmap(
                getResources(),
                textureRes,
                size,
                size
        );
        // A tile of size by size pixels repeats along the stroke, so the texture's scale follows
        // the brush width.
        paint.setShader(new BitmapShader(
                texture,
                Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT
        ));
        // đặt màu GỐC cho texture
        paint.setColor(Color.BLACK);

        // reset color filter
        paint.setColorFilter(null);

        // reset stroke
        paint.setStrokeWidth(size);
    }

    public final void setStampBrush(int stampRes,int stampIndex) {
        stampMode = true;
        // For example, index 0 at density 3.0 gives an 8 * 3 = 24 px square stamp.
        int size = (int) (stampSize[stampIndex] * getResources().getDisplayMetrics().density);
        this.paint.setStrokeWidth(size);
        this.paint.setShader(null);
        // Only the current stamp is recycled. Placed stamps draw from their own copies.
        if (stampBitmap != null) {
            stampBitmap.recycle();
            stampBitmap = null;
        }
        stampBitmap = ViewHelpers.drawableToBitmap(getResources(), stampRes, size, size);
    }

    public void set_paint_size_index_pen(int index) {
        stampMode = false;
        // For example, index 1 at density 2.0 gives a 14 * 2 = 28 px stroke.
        paint.setStrokeWidth(penSize[index] * getResources().getDisplayMetrics().density);
    }

    /**
     * The mask is sized to the view so that it lines up with a base bitmap created at view size.
     */
    public final void loadMask(int targetW, int targetH) {
        if (maskBitmap != null) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
        // saveGame must be set before this call, since it supplies the mask resource.
        int resId = saveGame.maskResId;
        // The drawable is first rendered at targetW x targetH and then fitted with CENTER into the
        // view-sized mask, so targetW and targetH affect only resolution and aspect ratio.
        Bitmap src = ViewHelpers.drawableToBitmap(getResources(), resId, targetW, targetH);

        Bitmap newMask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        maskBitmap = newMask;
        Matrix m = new Matrix();
        RectF srcRect = new RectF(0, 0, src.getWidth(), src.getHeight());
        RectF dstRect = new RectF(0, 0, getWidth(), getHeight());
        m.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER);
        float dx = (src.getWidth() / 2f) - (src.getWidth() / 2f);
        float dy = (src.getHeight() / 2f) - (src.getHeight() / 2f);

        m.postTranslate(dx, dy);
        Canvas c = new Canvas(newMask);
        c.drawBitmap(src, m,null);
        // Sampling runs before src is recycled and only after the new mask is drawn.
        get_array_pixel();
        src.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (!ready || canvas == null || baseBitmap == null) return;
        // The offscreen layer keeps SRC_ATOP strokes compositing against just the base and mask,
        // not the window behind.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        // baseBitmap is drawn at its own pixel size from the top-left corner. A loaded photo of a
        // different size is not scaled to the view.
        canvas.drawBitmap(baseBitmap, 0, 0, null);
        if (getDrawing_MODE() == 1) {
            if (path != null) {
                float oldWidth = paint.getStrokeWidth();
                // Fill previews use a fixed 5 px outline; the user's width is restored afterwards.
                paint.setStrokeWidth(5);
                canvas.drawPath(path, paint);
                paint.setStrokeWidth(oldWidth);
            }
        } else {
            if (getDrawing_MODE() == 2) {
                Bitmap bm = maskBitmap;
                if (bm != null) {
                    // The mask goes down first, so the SRC_ATOP live path shows only over mask or
                    // base pixels. Without a mask, mode 2 shows no live path at all.
                    canvas.drawBitmap(bm, 0, 0, null);
                    canvas.drawPath(path, paint);
                }
            } else canvas.drawPath(path, paint);
        }
        // The cursor ring shows the stroke footprint: a 40 px width gives a 20 px radius.
        float r = paint.getStrokeWidth() / 2f;
        canvas.drawCircle(cursorX, cursorY, r, cursorPaint);
        // Restoring composites the offscreen layer onto the view's canvas.
        canvas.restoreToCount(saveCount);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Zero sizes are ignored, so a 0x0 bitmap, which createBitmap rejects, is never requested.
        if (w <= 0 || h <= 0) return;

        // Chỉ tạo baseBitmap lần đầu
        if (baseBitmap == null) {
            // Later size changes keep the existing bitmap at the size it was first made.
            Activity activity = this.activity;
            if (activity == null) {
                return;
            }
            // With status 1 the kept photo at getPhotoPath is used. If that file is missing, a
            // blank view-sized bitmap is made instead.
            if (saveGame.status == 1) {
                String photoPath = saveGame.getPhotoPath();
                File photoFile = new File(photoPath);
                if (!photoFile.exists()) {
                    photoFile = null;
                }
                if (photoFile != null) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // It must be mutable because baseCanvas draws into it. inScaled false keeps
                    // the file's pixel size.
                    options.inMutable = true;
                    options.inScaled = false;
                    baseBitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);
                    // If decoding fails, baseBitmap and originalBitmap are both null.
                    originalBitmap = baseBitmap != null ? baseBitmap.copy(baseBitmap.getConfig(), true) : null;
                    isClickClearPhoto = false;
                } else {
                    baseBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                }
            } else baseBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            cursorX = w / 2f;
            cursorY = h / 2f;

            // After a failed decode, the activity is finished and baseCanvas gets an unbacked
            // Canvas. onDraw still returns early because baseBitmap stays null.
            if (baseBitmap != null) baseCanvas = new Canvas(baseBitmap);
            else {
                baseCanvas = new Canvas();
                activity.finish();
            }

            ready = true;
            invalidate();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        if (!ready) return false;
        // Coordinates are truncated to whole pixels, so the fill can index scaledBitmap with them
        // directly.
        int x = (int) e.getX();
        int y = (int) e.getY();
        float xx = x;
        float yy = y;
        cursorX = xx;
        cursorY = yy;
        // The listener sees every event once ready is set, including ones that no case below
        // handles.
        if (drawingListener != null) {
            drawingListener.onTouch(e);
        }
        // Multi-touch pointer events carry the pointer index in getAction, so they match none of
        // these cases and simply return true.
        int action = e.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (stampMode) {
                    // Returning false on ACTION_DOWN means this gesture sends no MOVE or UP
                    // events. Stamps and fills therefore finish here.
                    if (baseCanvas == null) return false;
                    DrawState st = new DrawState();
                    //  LẤY STAMP BITMAP ĐÚNG
                    if (stampBitmap == null || stampBitmap.isRecycled()) {
                        return false;
                    }
                    Bitmap bm = stampBitmap.copy(stampBitmap.getConfig(), true);
                    st.bitmap = bm;
                    // Centres the stamp on the touch point.
                    st.offsetX = (int) (xx - bm.getWidth() / 2f);
                    st.offsetY = (int) (yy - bm.getHeight() / 2f);
                    strokes.add(st);
                    // Drawn with a null paint, so stamps ignore the colour, shader and xfermode.
                    baseCanvas.drawBitmap(st.bitmap, st.offsetX, st.offsetY, null);

                } else {
                    // Freehand strokes claim the gesture so that MOVE and UP arrive later.
                    if (getDrawing_MODE() != 1) {
                        path.reset();
                        path.moveTo(xx, yy);
                        lastX = xx;
                        lastY = yy;
                        invalidate();
                        return true;
                    } else {
                        path.reset();
                        float oldW = paint.getStrokeWidth();
                        paint.setStrokeWidth(5);
                        // Locked together with scaleToView, which reads the view size under the
                        // same lock.
                        synchronized (this) {
                            // scaleToView must have run first, and x and y must lie inside
                            // scaledBitmap, since getPixel throws outside it.
                            int targetColor = scaledBitmap.getPixel(x, y);
                            FloodFill fillPath = new FloodFill(scaledBitmap, targetColor, paint.getColor());
                            // Per-channel tolerance of 10 when matching the touched colour.
                            fillPath.tolerance = new int[]{10, 10, 10};
                            // The fill outline replaces the path object itself, so the next
                            // gesture starts from this new path.
                            this.path = fillPath.buildPath(x, y);
                        }
                        recordStroke();
                        baseCanvas.drawPath(path, paint);
                        // The user's stroke width comes back once the fill has been committed.
                        paint.setStrokeWidth(oldW);
                    }
                }
                invalidate();
                // The committed path is cleared so onDraw does not draw it a second time.
                path.reset();
                // Only stamps and fills reach this point, because freehand strokes returned true
                // above.
                undoView.setAlpha(1f);
                undoView.setEnabled(true);
                checkCompletion();
                return false;

            case MotionEvent.ACTION_MOVE:
                // MOVE only extends the live path. Nothing reaches baseBitmap until UP.
                smoothLineTo(xx, yy);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (baseCanvas != null) {
                    // Ends at the last accepted point, which can trail the lift position by under
                    // 4 px.
                    path.lineTo(lastX, lastY);
                    if (undoView != null) {
                        undoView.setAlpha(1.0f);
                        undoView.setEnabled(true);
                    }
                    // The stroke is recorded before path.reset() wipes the live path.
                    recordStroke();
                    if (strokeMode == 1) {
                        baseCanvas.save();
                        baseCanvas.drawPath(path, paint);
                        baseCanvas.restore();
                    } else {
                        baseCanvas.drawPath(path, paint);
                    }
                    path.reset();
                    if (firstStroke) {
                        firstStroke = false;
                    }
                }
                invalidate();
                // Completion is checked after each committed stroke, never during moves.
                checkCompletion();
                break;
        }
        return true;
    }

    /**
     * Moves under 4 px on both axes are ignored to filter jitter. Each curve uses the previous
     * point as control and ends at the midpoint. For example, last (10,10) and new (20,14) give
     * quadTo(10,10, 15,12).
     */
    public final void smoothLineTo(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        // lastX and lastY move only when a point is accepted, so many small steps still add up to
        // a curve once the total distance reaches 4 px.
        if (dx >= 4 || dy >= 4) {
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
    }
}
