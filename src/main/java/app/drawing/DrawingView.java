/*
 * A colouring canvas view that turns finger input into smoothed paths, stamps or whole-region
 * strokes and bakes them into drawingBitmap through drawingCanvas. onDraw shows that bitmap with
 * the live path and a circle marking the brush. onSizeChanged must run first, since it creates the
 * bitmap (blank, or a saved photo when the level status is 1) and the canvas that the touch
 * handlers and set_custom_image_bitmap paint on. Regions come from pathStroke, placed by the
 * pathOffset and pathScale fields. Each committed stroke or stamp is copied into undoStack, and on
 * each finger lift the drawing is checked against sampled points of baseBitmap to decide
 * completion.
 */
package app.drawing;

import com.prisavan.baby.games.coloring.book.kids.R;

import stroke.PathStroke;

import tasks.ReleaseTask;

import app.dialog.DrawState;
import app.media.SoundPoolManager;
import app.progress.LevelProgress;

import com.prisavan.baby.games.coloring.book.kids.ViewHelpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

public final class DrawingView extends View {
    /**
     * Closed by onSizeChanged when no drawing bitmap could be made.
     */
    public final Activity activity;
    /**
     * Grey outline about 2 sp wide, used for the brush-size circle that onDraw draws at the touch
     * point.
     */
    public final Paint borderPaint;
    /**
     * Main paint for paths and region taps. The setters and loadStamp change its colour, width,
     * shader, filter and blend mode, and saveStroke copies it.
     */
    public final Paint strokePaint;
    /**
     * Drawn under strokePaint on every path. set_color_paint gives it the coloured glow.
     */
    public final Paint shadowPaint;
    public boolean squareMeasure;
    /**
     * Holds all committed paint. It is created once in onSizeChanged, and a pixel value of 0 here
     * counts as cleared in the completion check.
     */
    public Bitmap drawingBitmap;
    /**
     * Reference copy of the starting image (a resumed photo or a custom image) that
     * get_array_pixel samples. It must match drawingBitmap's size, or no samples are taken.
     */
    public Bitmap baseBitmap;
    public DrawingListener drawingListener;
    public PathStroke pathStroke;
    public View undoView;
    public LevelProgress levelSaveGame;
    /**
     * Starts true and is cleared by the first finger lift that commits a stroke.
     */
    public boolean firstStroke;

    /**
     * Offsets and scales are passed unchanged to every pathStroke.getBounds and getPath call, so
     * hit tests and drawn regions use the same placement.
     */
    public int pathOffsetX;
    public int pathOffsetY;
    public int pathScaleX;
    public int pathScaleY;
    public Canvas drawingCanvas;

    /**
     * Sizes in dp, indexed 0 to 3. Callers multiply them by display density, so 25 at density 2
     * gives 50 px.
     */
    public final int[] penSizes = {8, 14, 25, 30};
    public final int[] stampSizes = {8, 14, 25, 30};
    public final int[] eraserSizes = {8, 14, 25, 30};

    /**
     * lastX and lastY are the last point extendPath accepted. touchX and touchY are where onDraw
     * centres the brush circle.
     */
    public float lastX, lastY, touchX = 0, touchY = 0;
    /**
     * selectedIndex is the last touched region. clipMode 1 confines both the live preview and the
     * committed stroke to currentStroke.path. saveStroke stores both values in each DrawState.
     */
    public int selectedIndex = 0, clipMode = 0;
    /**
     * The stroke in progress. It is reset after every commit, so onDraw shows no live path once a
     * gesture ends.
     */
    public Path currentPath;
    /**
     * Image copied into every stamp. If it is missing or recycled, a free stamp tap returns false.
     */
    public Bitmap stampBitmap;
    /**
     * Gates onDraw and sampling. It stays false when a completed level is loaded, until
     * set_custom_image_bitmap sets it.
     */
    public boolean ready = false;
    /**
     * Lets onCompleted fire once. set_custom_image_bitmap resets it.
     */
    public boolean completed = false;
    /**
     * When true, a touch-down places a stamp instead of starting a path. loadStamp and the paint
     * setters switch it off.
     */
    public boolean stampMode = false;
    public boolean clearOnClick = false;

    /**
     * Its path holds the region chosen at touch-down in drawingMode 2, and it is the clip used
     * when clipMode is 1.
     */
    public final DrawState currentStroke = new DrawState();
    /**
     * DrawState snapshots appended by saveStroke and by both stamp branches of onTouchEvent.
     */
    public final ArrayList undoStack = new ArrayList();

    /**
     * Modes: 0 is free drawing with the brush sound, 1 is a tap that paints a whole region's path,
     * and 2 is a free stroke that must begin inside a region. Stamps use regions only in modes 1
     * and 2.
     */
    public int drawingMode = 2;

    /**
     * Grid points where baseBitmap is not 0, built by get_array_pixel. Null until first built.
     */
    public ArrayList samplePoints;

    public DrawingView(Activity mainActivity, LevelProgress levelSaveData) {
        super(mainActivity);
        currentPath = new Path();
        // Loads the brush clip into the shared sound manager before any drag can play it.
        SoundPoolManager.getInstance().loadSounds(new int[]{R.raw.brush_stroke, R.raw.brush_stroke}, mainActivity);
        this.firstStroke = true;
        this.levelSaveGame = levelSaveData;
        this.activity = mainActivity;
        this.borderPaint = new Paint();
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth((getResources().getDisplayMetrics().scaledDensity * 2.0f));
        this.borderPaint.setColor(Color.GRAY);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.shadowPaint.setAntiAlias(true);
        this.shadowPaint.setStyle(Paint.Style.STROKE);
        this.shadowPaint.setStrokeJoin(Paint.Join.ROUND);
        this.shadowPaint.setStrokeCap(Paint.Cap.ROUND);
        this.shadowPaint.setFilterBitmap(true);
        // Widths scale with density, so this 5 dp shadow is 10 px at density 2.
        this.shadowPaint.setStrokeWidth((getResources().getDisplayMetrics().density * 5.0f));
        // Until a colour or stamp is chosen, the stroke is a thin translucent white line.
        this.strokePaint.setColor(Color.parseColor("#8FFFFFFF"));
        this.strokePaint.setStrokeWidth((getResources().getDisplayMetrics().density * 1.2f));
        this.clearOnClick = true;
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Rebuilds samplePoints from baseBitmap. It does nothing unless both bitmaps exist and ready
     * is true.
     */
    private void get_array_pixel() {
        int height;
        int width;
        Bitmap bitmap;
        if (!(this.baseBitmap == null || this.drawingBitmap == null || !this.ready || this.samplePoints == null)) {
            this.samplePoints.clear();
        }
        if (!(this.baseBitmap == null || this.drawingBitmap == null || !this.ready)) {
            int bitmapWidth = this.baseBitmap.getWidth();
            int x = 0;
            // A fresh list is made even when the sizes differ, which leaves it empty in that case.
            this.samplePoints = new ArrayList();
            int bitmapHeight = this.baseBitmap.getHeight();
            // Sample every 20th pixel in both directions, keeping the non-transparent ones.
            if (!(this.drawingBitmap == null || (bitmap = this.baseBitmap) == null || bitmap.getHeight() != this.drawingBitmap.getHeight() || this.baseBitmap.getWidth() != this.drawingBitmap.getWidth())) {
                // For example, a 100×60 bitmap gives candidates at x 0, 20, 40, 60, 80 and y 0,
                // 20, 40, so at most 15 points.
                while (x < bitmapWidth) {
                    int y = 0;
                    while (true) {
                        height = bitmapHeight;
                        width = bitmapWidth;
                        if (y >= height) {
                            break;
                        }
                        // getPixel returns packed ARGB, so only the exact value 0 is skipped.
                        if (this.baseBitmap.getPixel(x, y) != 0) {
                            SamplePoint point = new SamplePoint();
                            point.x = x;
                            point.y = y;
                            this.samplePoints.add(point);
                        }
                        y += 20;
                        bitmapHeight = height;
                        bitmapWidth = width;
                    }
                    x += 20;
                    bitmapWidth = width;
                }
            }
        }
    }

    /**
     * Snapshots the stroke for undo. The paints and path are copied, so later setter calls or path
     * resets do not change the stored entry. padding gets the region index and strokeColor gets
     * the clip mode.
     */
    public final void saveStroke() {
        DrawState drawState = new DrawState();
        Paint paint = shadowPaint;
        if (paint != null) {
            drawState.shadowPaint = new Paint(paint);
        }
        drawState.paint = new Paint(strokePaint);
        drawState.padding = selectedIndex;
        drawState.path = new Path(currentPath);
        drawState.strokeColor = clipMode;
        undoStack.add(drawState);
    }

    /**
     * Turns strokePaint into a tiled image brush. The drawable is rendered as a square of
     * stampSizes[sizeIndex] dp and repeated along a stroke of the same width. Index 2 at density 2
     * gives 50 px tiles and a 50 px stroke.
     */
    public final void loadStamp(int drawable, int sizeIndex) {
        stampMode = false;
        strokePaint.setShader(null);
        int size = (int) (stampSizes[sizeIndex] * getResources().getDisplayMetrics().density);
        Bitmap stamp = ViewHelpers.drawableToBitmap(getResources(), drawable, size, size);
        strokePaint.setShader(new BitmapShader(stamp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        // With a shader set, only the colour's alpha is used, and black keeps the brush fully
        // opaque.
        strokePaint.setColor(Color.BLACK);
        // Drops any tint from set_color_filter so the tile shows its own colours.
        strokePaint.setColorFilter(null);
        strokePaint.setStrokeWidth((float) size);
    }

    /**
     * Adds a quadratic segment with the previous point as control and the midpoint as end, which
     * smooths the line. Moves under 4 px on both axes are dropped without updating lastX and
     * lastY, so small steps add up until one passes the threshold. From (10,10) to (16,10) this
     * adds quadTo(10,10,13,10).
     */
    public final void extendPath(float x, float y) {
        float prevX = lastX;
        float prevY = lastY;
        if (Math.abs(x - prevX) >= 4 || Math.abs(y - prevY) >= 4) {
            currentPath.quadTo(prevX, prevY, (prevX + x) / 2, (prevY + y) / 2);
            this.lastX = x;
            this.lastY = y;
        }
    }

    /**
     * Erases all committed paint. For a completed level, the base image is painted back so the
     * picture stays visible.
     */
    public final void clearCanvas() {
        Bitmap bitmap = drawingBitmap;
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
            if (levelSaveGame.completed) {
                drawingCanvas.drawBitmap(baseBitmap, 0.0f, 0.0f, null);
            }
            invalidate();
        }
    }

    public DrawingListener getDrawingListener() {
        return this.drawingListener;
    }

    public int getDrawing_MODE() {
        return drawingMode;
    }

    public LevelProgress getLevelSaveGame() {
        return this.levelSaveGame;
    }

    public PathStroke getPath_stroke() {
        return this.pathStroke;
    }

    public View getUndo() {
        return this.undoView;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Nothing is shown until onSizeChanged has made a bitmap and ready is set.
        if (this.ready && canvas != null && this.drawingBitmap != null) {
            int restoreToCount;
            if (this.clipMode == 1) {
                // The offscreen layer makes blend modes set through setXfermode_paint act on this
                // copy of the drawing, not on what the window holds beneath.
                restoreToCount = canvas.saveLayer(0.0f, 0.0f, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
                canvas.drawBitmap(this.drawingBitmap, 0.0f, 0.0f, null);
                // With clipMode 1, the live stroke shows only inside the region picked at
                // touch-down.
                canvas.clipPath(this.currentStroke.path);
                if (this.shadowPaint != null) {
                    canvas.drawPath(this.currentPath, this.shadowPaint);
                }
            } else {
                restoreToCount = canvas.saveLayer(0.0f, 0.0f, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
                canvas.drawBitmap(this.drawingBitmap, 0.0f, 0.0f, null);
                Paint paint = this.shadowPaint;
                if (paint != null) {
                    canvas.drawPath(this.currentPath, paint);
                }
            }
            // The preview draws shadow then stroke, the same order the finger lift uses when
            // committing.
            canvas.drawPath(this.currentPath, this.strokePaint);
            // The radius is half the stroke width, so the circle shows the brush size at the last
            // touch.
            canvas.drawCircle(this.touchX, this.touchY, this.strokePaint.getStrokeWidth() / 2.0f, this.borderPaint);
            canvas.restoreToCount(restoreToCount);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both sides take the height spec's size, and the measured width is overridden.
        if (this.squareMeasure) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(size, size);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        // Bitmap setup happens only once, so later size changes keep the existing drawing.
        if (w > 0 && h > 0 && this.drawingBitmap == null) {
            Activity host = this.activity;
            if (host == null) {
                return;
            }
            LevelProgress levelProgress = this.levelSaveGame;
            // Status 1 resumes from a saved photo if its file exists. Otherwise a blank bitmap of
            // the view's size is used.
            if (levelProgress.status == 1) {
                String photoPath = levelProgress.getPhotoPath();
                File f = new File(photoPath);
                if (!f.exists()) {
                    f = null;
                }
                if (f != null) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Mutable so drawingCanvas can paint on it, and unscaled so its pixels match
                    // the saved file.
                    options.inMutable = true;
                    options.inScaled = false;
                    this.drawingBitmap = BitmapFactory.decodeFile(f.getAbsolutePath(), options);
                    Bitmap decoded = this.drawingBitmap;
                    // The untouched copy becomes baseBitmap, the reference for completion
                    // sampling.
                    this.baseBitmap = decoded != null ? decoded.copy(decoded.getConfig(), true) : null;
                    this.clearOnClick = false;
                } else {
                    this.drawingBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                }
            } else {
                this.drawingBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            // The brush circle starts at the centre of the view.
            this.touchX = ((float) w) / 2.0f;
            this.touchY = ((float) h) / 2.0f;
            // A failed decode leaves no bitmap, so an empty canvas is installed and the activity
            // is closed.
            if (this.drawingBitmap == null) {
                this.drawingCanvas = new Canvas();
                host.finish();
            } else {
                this.drawingCanvas = new Canvas(this.drawingBitmap);
            }
            // A completed level leaves ready false, which keeps onDraw and sampling off.
            if (!this.levelSaveGame.completed) {
                this.ready = true;
            }
            // A resumed photo gives baseBitmap here, so its sample points are built now.
            get_array_pixel();
            invalidate();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        this.touchX = x;
        this.touchY = y;
        // The listener sees every event, before any handling or early return.
        if (this.drawingListener != null) {
            this.drawingListener.onTouch(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            if (this.stampMode) {
                // Outside modes 1 and 2, a stamp lands anywhere, centred on the finger.
                if (!(getDrawing_MODE() == 1 || getDrawing_MODE() == 2)) {
                    DrawState drawState = new DrawState();
                    Bitmap sourceBitmap = this.stampBitmap;
                    if (sourceBitmap == null || sourceBitmap.isRecycled()) {
                        return false;
                    }
                    Bitmap bitmap = this.stampBitmap;
                    drawState.bitmap = bitmap.copy(bitmap.getConfig(), true);
                    // Centring example: a 40×40 stamp touched at (100,60) gets offset (80,40).
                    drawState.offsetX = (int) (((int) x) - (((float) drawState.bitmap.getWidth()) / 2.0f));
                    drawState.offsetY = (int) (((int) y) - (((float) drawState.bitmap.getHeight()) / 2.0f));
                    // The stored copy is what gets drawn, so later changes to stampBitmap do not
                    // affect it.
                    this.undoStack.add(drawState);
                    this.drawingCanvas.drawBitmap(drawState.bitmap, (float) drawState.offsetX, (float) drawState.offsetY, null);
                } else {
                    this.currentPath.reset();
                    int region = 0;
                    while (true) {
                        // The first region whose bounds contain the touch wins. If none does,
                        // nothing is drawn, but undo is still enabled.
                        if (region >= this.pathStroke.paths.size()) {
                            this.currentPath.reset();
                            this.undoView.setAlpha(1.0f);
                            this.undoView.setEnabled(true);
                            return false;
                        }
                        Rect bound = this.pathStroke.getBounds(region, this.pathOffsetX, this.pathOffsetY, this.pathScaleX, this.pathScaleY);
                        int eventX = (int) x;
                        int eventY = (int) y;
                        // The hit test uses the region's bounding rectangle, not its exact shape.
                        if (bound.contains(eventX, eventY)) {
                            DrawState stamp = new DrawState();
                            this.currentPath = new Path(this.pathStroke.getPath(region, this.pathOffsetX, this.pathOffsetY, this.pathScaleX, this.pathScaleY));
                            this.selectedIndex = region;
                            stamp.padding = region;
                            stamp.path = new Path(this.currentPath);
                            // Stored as clip mode 1, the same field saveStroke fills from
                            // clipMode, because this stamp is drawn clipped to the region.
                            stamp.strokeColor = 1;
                            Bitmap source = this.stampBitmap;
                            stamp.bitmap = source.copy(source.getConfig(), true);
                            stamp.offsetX = (int) (((float) eventX) - (((float) stamp.bitmap.getWidth()) / 2.0f));
                            stamp.offsetY = (int) (((float) eventY) - (((float) stamp.bitmap.getHeight()) / 2.0f));
                            this.undoStack.add(stamp);
                            // save and restore limit the clip to this one stamp, so later drawing
                            // is not clipped.
                            this.drawingCanvas.save();
                            this.drawingCanvas.clipPath(this.currentPath);
                            this.drawingCanvas.drawBitmap(stamp.bitmap, (float) stamp.offsetX, (float) stamp.offsetY, null);
                            this.drawingCanvas.restore();
                            break;
                        }
                        region++;
                    }
                }
                invalidate();
                this.currentPath.reset();
                this.undoView.setAlpha(1.0f);
                this.undoView.setEnabled(true);
                return false;
            }
            PathStroke pathStroke = this.pathStroke;
            // In mode 1, a tap draws the touched region's whole path at once and ends the gesture.
            if (pathStroke != null && getDrawing_MODE() == 1) {
                this.currentPath.reset();
                int region = 0;
                while (true) {
                    if (region >= this.pathStroke.paths.size()) {
                        break;
                    }
                    if (this.pathStroke.getBounds(region, this.pathOffsetX, this.pathOffsetY, this.pathScaleX, this.pathScaleY).contains((int) x, (int) y)) {
                        this.currentPath = new Path(this.pathStroke.getPath(region, this.pathOffsetX, this.pathOffsetY, this.pathScaleX, this.pathScaleY));
                        this.selectedIndex = region;
                        // saveStroke runs after currentPath is set to the region, so undo stores
                        // the region path.
                        saveStroke();
                        this.drawingCanvas.drawPath(this.currentPath, this.strokePaint);
                        invalidate();
                        break;
                    }
                    region++;
                }
                this.currentPath.reset();
                this.undoView.setAlpha(1.0f);
                this.undoView.setEnabled(true);
                return false;
            } else if (pathStroke != null && getDrawing_MODE() == 2) {
                int region = 0;
                while (true) {
                    if (region >= this.pathStroke.paths.size()) {
                        // No region was touched, so no stroke starts and the gesture ends here.
                        return false;
                    } else if (this.pathStroke.getBounds(region, this.pathOffsetX, this.pathOffsetY, this.pathScaleX, this.pathScaleY).contains((int) x, (int) y)) {
                        this.selectedIndex = region;
                        this.currentStroke.path = this.pathStroke.getPath(region, this.pathOffsetX, this.pathOffsetY, this.pathScaleX, this.pathScaleY);
                        break;
                    } else {
                        region++;
                    }
                }
            }
            // Starts a new free path. lastX and lastY seed extendPath's first segment.
            this.currentPath.reset();
            this.currentPath.moveTo(x, y);
            this.lastX = x;
            this.lastY = y;
        } else if (action != MotionEvent.ACTION_UP) {
            // Other actions, such as cancel, are consumed without a redraw.
            if (action != MotionEvent.ACTION_MOVE) {
                return true;
            }
            // Only mode 0 plays the brush sound. suspended blocks another play while it is set,
            // and the finger lift pauses the stream and clears it.
            if (getDrawing_MODE() == 0) {
                SoundPoolManager sounds = SoundPoolManager.getInstance();
                Context context = getContext();
                int[] soundIds = (int[]) sounds.target;
                if (soundIds != null) {
                    SoundPool soundPool = SoundPoolManager.soundPool;
                    if (soundPool != null && !sounds.suspended) {
                        sounds.suspended = true;
                        sounds.pendingValue = soundPool.play(soundIds[0], 1.0f, 1.0f, 1, 1, 1.0f);
                        Handler handler = new Handler();
                        ReleaseTask releaseTask = new ReleaseTask(sounds, 4);
                        // The sound plays for the length of the brush clip.
                        MediaPlayer player = MediaPlayer.create(context, R.raw.brush_stroke);
                        // The temporary player exists only to read the clip length in ms, and
                        // ReleaseTask is posted after that delay.
                        int duration = player.getDuration();
                        player.release();
                        handler.postDelayed(releaseTask, (long) duration * 1);
                    }
                }
            }
            extendPath(x, y);
        } else {
            if (this.drawingCanvas != null) {
                // The path ends at the last accepted point, not the lift position, so a final move
                // under 4 px is not drawn.
                this.currentPath.lineTo(this.lastX, this.lastY);
                View undo = this.undoView;
                if (undo != null) {
                    undo.setAlpha(1.0f);
                    this.undoView.setEnabled(true);
                }
                // The snapshot is taken before the path is drawn and reset.
                saveStroke();
                int clip = this.clipMode;
                Paint paint = this.shadowPaint;
                // The commit uses the same shadow-then-stroke order and clip as onDraw's preview,
                // so the result matches what was shown.
                if (clip == 1) {
                    this.drawingCanvas.save();
                    this.drawingCanvas.clipPath(this.currentStroke.path);
                    if (paint != null) {
                        this.drawingCanvas.drawPath(this.currentPath, paint);
                    }
                    this.drawingCanvas.drawPath(this.currentPath, this.strokePaint);
                    this.drawingCanvas.restore();
                } else {
                    if (paint != null) {
                        this.drawingCanvas.drawPath(this.currentPath, paint);
                    }
                    this.drawingCanvas.drawPath(this.currentPath, this.strokePaint);
                }
                this.currentPath.reset();
                if (this.firstStroke) {
                    this.firstStroke = false;
                }
            }
            // This runs even without a canvas. Pausing and clearing suspended lets the next drag
            // play the sound again.
            SoundPoolManager sounds = SoundPoolManager.getInstance();
            if (SoundPoolManager.soundPool != null) {
                SoundPoolManager.soundPool.pause(sounds.pendingValue);
                sounds.suspended = false;
            }
            // The check runs on each lift until completion and needs a base image.
            if (!this.completed && this.baseBitmap != null && this.drawingBitmap != null && this.ready) {
                // Completed once at least 95% of the sampled pixels have been cleared.
                int matchedPixels = 0;
                for (int i = 0; i < this.samplePoints.size(); i++) {
                    if (this.drawingBitmap.getPixel(((SamplePoint) this.samplePoints.get(i)).x, ((SamplePoint) this.samplePoints.get(i)).y) == 0) {
                        matchedPixels++;
                    }
                }
                // With 200 samples, at least 190 must read 0. An empty sample list passes at once,
                // since 0 >= 0.
                if (((double) matchedPixels) >= ((double) this.samplePoints.size()) * 0.95d) {
                    DrawingListener listener = this.drawingListener;
                    // Set before the callback, so later lifts skip the check.
                    this.completed = true;
                    if (listener != null) {
                        listener.onCompleted();
                    }
                }
            }
        }
        invalidate();
        return true;
    }

    public void setDrawingListener(DrawingListener drawingListener) {
        this.drawingListener = drawingListener;
    }

    public void setIs_click_clear_photo(boolean is_click_clear_photo) {
        this.clearOnClick = is_click_clear_photo;
    }

    public void setLevelSaveGame(LevelProgress levelSaveGame) {
        this.levelSaveGame = levelSaveGame;
    }

    public void setPath_stroke(PathStroke path_stroke) {
        this.pathStroke = path_stroke;
    }

    /**
     * Replaces only strokePaint's shader. loadStamp also sets one.
     */
    public void setShader_paint(Shader shader) {
        this.strokePaint.setShader(shader);
    }

    public void setUndo(View undo) {
        this.undoView = undo;
    }

    /**
     * Gives both paints the same blend mode so shadow and stroke composite alike, and leaves stamp
     * mode.
     */
    public void setXfermode_paint(Xfermode xfermode) {
        this.stampMode = false;
        Paint paint = this.shadowPaint;
        if (paint != null) {
            paint.setXfermode(xfermode);
        }
        this.strokePaint.setXfermode(xfermode);
    }

    public void set_color_filter(int addColor) {
        // The filter multiplies by the current paint colour and adds addColor.
        this.strokePaint.setColorFilter(new LightingColorFilter(this.strokePaint.getColor(), addColor));
    }

    public void set_color_paint(int color) {
        this.stampMode = false;
        Paint shadow = this.shadowPaint;
        if (shadow != null) {
            // Glow effect: the shadow in that colour has a 7.1 dp radius and is offset 4.2 dp to the
            // right, while the core stroke is white.
            float f = 4.2f * getResources().getDisplayMetrics().density;
            shadow.setShadowLayer((7.1f * getResources().getDisplayMetrics().density), f, 0.0f, color);
            this.shadowPaint.setColor(color);
            this.strokePaint.setColor(Color.parseColor("#FFFFFF"));
            this.shadowPaint.setStrokeWidth((getResources().getDisplayMetrics().density * 5.0f));
            // Colour 0 widens the shadow from 5 dp to 7.1 × 1.5 = 10.65 dp, which is 10 px to 21.3
            // px at density 2.
            if (color == 0) {
                this.shadowPaint.setStrokeWidth((getResources().getDisplayMetrics().density * 7.1f * 1.5f));
            }
        } else {
            this.strokePaint.setColor(color);
        }
    }

    /**
     * Replaces the picture. The old base is recycled, the drawing is cleared, and the new image is
     * drawn centred horizontally at the top: 800 px wide in a 1080 px view starts at x 140. It
     * needs drawingCanvas, so it must run after onSizeChanged.
     */
    public void set_custom_image_bitmap(Bitmap bitmap) {
        Bitmap oldBase = this.baseBitmap;
        if (oldBase != null) {
            oldBase.recycle();
            this.baseBitmap = null;
        }
        Bitmap drawing = this.drawingBitmap;
        if (drawing != null) {
            drawing.eraseColor(Color.TRANSPARENT);
        }
        this.drawingCanvas.drawBitmap(bitmap, (((float) getWidth()) / 2.0f) - (((float) bitmap.getWidth()) / 2.0f), 0.0f, null);
        this.ready = true;
        Bitmap drawn = this.drawingBitmap;
        // The base is copied from the view-sized drawing rather than from the argument, so both
        // bitmaps share a size and sampling can run.
        this.baseBitmap = drawn.copy(drawn.getConfig(), true);
        // Resets completion so the new picture can be finished again.
        this.completed = false;
        get_array_pixel();
        invalidate();
    }

    /**
     * index picks a penSizes entry from 0 to 3, converted from dp to pixels. The call also leaves
     * stamp mode.
     */
    public void set_paint_size_index_pen(int index) {
        this.stampMode = false;
        if (this.shadowPaint == null) {
            this.strokePaint.setStrokeWidth((float) (this.penSizes[index]) * getResources().getDisplayMetrics().density);
        }
    }
}
