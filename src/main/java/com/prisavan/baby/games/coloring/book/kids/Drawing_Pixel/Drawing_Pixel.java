/*
 * Runs a pixel-art drawing page that pages through a fixed list of 71 drawable resource ids, kept
 * as an int array in a PixelDrawable. Each page's drawable is shown as a preview in answerImage
 * and set on the Pixel_Art_View. onCreate binds every view, fills colorLayers with the ten palette
 * chips, loads the icons through Glide and registers this activity as the click listener for all
 * of them. onClick then picks an action by view id: page forward or back with wrap-around, toggle
 * or save an answer overlay, clear the grid, pick a paint colour, or leave. currentIndex,
 * pageCount and isLeaving are the state those paths share with the lifecycle callbacks, and onStop
 * and onRestart depend on isLeaving.
 */
package com.prisavan.baby.games.coloring.book.kids.Drawing_Pixel;

import app.media.GlideRequestManager;
import app.media.SoundManager;
import app.media.SoundPlayerBase;

import holders.PixelDrawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.BaseAdActivity;
import app.coloring.ColoringHelper;
import app.proxy.SharedMediaPlayerHolder;

import com.bumptech.glide.Glide;
import com.prisavan.baby.games.coloring.book.kids.ViewHelpers;
import com.prisavan.baby.games.coloring.book.kids.ScreenHelpers;
import com.bumptech.glide.RequestBuilder;
import com.prisavan.baby.games.coloring.book.kids.Castum_View.ImageView_Color_Layer;
import com.prisavan.baby.games.coloring.book.kids.Castum_View.Pixel_Art_View.Pixel_Art_View;
import com.prisavan.baby.games.coloring.book.kids.R;

import callbacks.BackPressCallback;
import callbacks.ImageLoadListener;
import callbacks.LayoutListener;
import callbacks.ReadyCallback;

import kotlin.jvm.internal.Intrinsics;

import app.library.ComponentHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import pixelart.PixelSample;

/**
 * Every view field stays null until onCreate assigns it, so each getter and each inline null check
 * below throws an uninitialized-property exception if used earlier; the string passed is the
 * matching layout id name.
 */
public final class Drawing_Pixel extends BaseAdActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Index of the current page in the drawable array; next and back keep it within 0 to pageCount
     * - 1 by wrapping at either end.
     */
    public int currentIndex;
    /**
     * Holder whose value field is set in onCreate to the int array of page drawables; every page
     * lookup casts value to int[] and indexes it with currentIndex.
     */
    public PixelDrawable pixel_Drawble;
    /**
     * Set to true by the finish button and by onBackPressed, cleared in onRestart; onStop reads it
     * to decide whether to pause sound.
     */
    public boolean isLeaving;
    /**
     * Banner container; it is assigned without a null check, unlike the other views, and is passed
     * to the ViewHelpers banner calls in the lifecycle methods.
     */
    public FrameLayout frameLayout;
    /**
     * Length of the drawable array, set once in onCreate; 71 with the array built there.
     */
    public int pageCount;
    public ConstraintLayout rootLayout;
    public ImageView finishButton;
    public ImageView answerImage;
    public ImageView nextButton;
    public ImageView backButton;
    public ImageView showAnswerButton;
    public ImageView saveAnswerButton;
    public ImageView deleteButton;
    /**
     * The ten palette chips; each one's tag holds the colour string that a click parses into the
     * paint colour.
     */
    public ImageView_Color_Layer colorLayer1;
    public ImageView_Color_Layer colorLayer2;
    public ImageView_Color_Layer colorLayer3;
    public ImageView_Color_Layer colorLayer4;
    public ImageView_Color_Layer colorLayer5;
    public ImageView_Color_Layer colorLayer6;
    public ImageView_Color_Layer colorLayer7;
    public ImageView_Color_Layer colorLayer8;
    public ImageView_Color_Layer colorLayer9;
    public ImageView_Color_Layer colorLayer10;
    /**
     * Raw list of the ten chips in order 1 to 10, filled once in onCreate; highlightColorLayer
     * walks it to mark the selection.
     */
    public final ArrayList colorLayers = new ArrayList();
    /**
     * Canvas view whose public fields (grid centres, bitmaps, sample list and visibility flags)
     * this activity reads and writes directly.
     */
    public Pixel_Art_View pixelArtView;

    /**
     * Shows the page at currentIndex by setting its resource on the drawing view and loading it
     * into the preview; onClick calls it after next or back changes the index.
     */
    public final void loadAnswerImage() {
        getPixelArtView().setRes_id(((int[]) getPixelDrawable().value)[currentIndex]);
        // Unlike the first load in onCreate, this request loads the resource directly, without the
        // ColoringHelper.loadCenterCrop helper.
        RequestBuilder requestBuilder = ((GlideRequestManager) Glide.with(this)).load(((int[]) getPixelDrawable().value)[currentIndex]);
        ImageView answerImage = this.answerImage;
        if (answerImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image_ans");
            throw null;
        }
        requestBuilder.into(answerImage);
    }

    /**
     * Only chip 1 has a getter; the other nine chips are null-checked inline wherever they are
     * used.
     */
    public final ImageView_Color_Layer getColorLayer1() {
        ImageView_Color_Layer layer = colorLayer1;
        if (layer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_1");
            throw null;
        }
        return layer;
    }

    public final Pixel_Art_View getPixelArtView() {
        Pixel_Art_View pixelArtView = this.pixelArtView;
        if (pixelArtView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingPixle_view");
            throw null;
        }
        return pixelArtView;
    }

    public final PixelDrawable getPixelDrawable() {
        PixelDrawable pixelDrawable = this.pixel_Drawble;
        if (pixelDrawable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pixel_Drawble");
            throw null;
        }
        return pixelDrawable;
    }

    /**
     * Plays the pick sound on the view with this id, then marks the chip whose id equals it as
     * selected and every other chip as unselected. If no chip matches, every chip ends up
     * unselected.
     */
    public final void highlightColorLayer(int id) {
        SharedMediaPlayerHolder.playSound(findViewById(id), R.raw.color_pick);
        ArrayList colorLayers = this.colorLayers;
        int size = colorLayers.size();
        // One pass over all ten chips, so the previous selection is cleared in the same loop that
        // sets the new one.
        for (int index = 0; index < size; index++) {
            if (id == ((ImageView_Color_Layer) colorLayers.get(index)).getId()) {
                ((ImageView_Color_Layer) colorLayers.get(index)).setIs_select(true);
            } else {
                ((ImageView_Color_Layer) colorLayers.get(index)).setIs_select(false);
            }
        }
    }

    /**
     * Single handler for every button and chip. The id is compared in a fixed order: next, back,
     * show answer, save, delete, chips 1 to 10, finish. An id that matches none of them returns
     * without doing anything. Only next and the non-empty back path reach loadAnswerImage at the
     * end; every other branch returns first.
     */
    @Override
    public void onClick(View view) {
        // Reused for three things: the wrap target 0 for next, a 0 or 1 result for the overlay
        // toggle, and the last page index for back.
        int flag = 0;
        int id;
        if (view != null) {
            id = view.getId();
        } else {
            // A null view gets id 0, which matches none of the buttons, so the chain falls through
            // to the final return.
            id = 0;
        }
        View nextButton = this.nextButton;
        // Stays null unless a palette chip branch reads the clicked view's tag.
        Object tag = null;
        if (nextButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image_view_next");
            throw null;
        }
        int newIndex;
        // Next: advances by one and wraps from the last page to the first; for example, with
        // pageCount 71 and currentIndex 70, the index becomes 0.
        if (id == nextButton.getId()) {
            SharedMediaPlayerHolder.playSound(view, R.raw.page_flip);
            int current = currentIndex;
            if (current < pageCount - 1) {
                newIndex = current + 1;
                currentIndex = newIndex;
            } else {
                currentIndex = flag;
            }
        } else {
            View backButton = this.backButton;
            if (backButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("image_view_back");
                throw null;
            }
            // Any id other than back goes into the show, save, delete, chip and finish chain; back
            // itself skips to the paging code after that chain.
            if (id != backButton.getId()) {
                View showAnswerButton = this.showAnswerButton;
                if (showAnswerButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("image_view_show_ans");
                    throw null;
                }
                // Sound played by the shared call at the end of the show-answer and save branches.
                int feedbackRes;
                if (id == showAnswerButton.getId()) {
                    // Toggle the answer overlay, building it from the answer image the first time
                    Pixel_Art_View pixelView = getPixelArtView();
                    int answerRes = ((int[]) getPixelDrawable().value)[currentIndex];
                    // When the overlay is hidden, a click shows it; when shown, the else branch
                    // hides it.
                    if (!pixelView.isOverlayVisible) {
                        pixelView.isOverlayVisible = true;
                        // An overlay bitmap already built earlier is reused as is; the samples are
                        // not read again.
                        if (pixelView.overlayBitmap != null) {
                            pixelView.invalidate();
                            flag = pixelView.isOverlayVisible ? 1 : 0;
                        } else {
                            // isReady is false while the overlay and sample list are rebuilt, and
                            // is set back to true on both outcomes of the bitmap conversion.
                            pixelView.isReady = false;
                            // With a zero resource id nothing is built: the overlay flag stays
                            // true, isReady stays false and flag stays 0, so the page-flip sound
                            // plays.
                            if (answerRes != 0) {
                                // Renders the answer drawable at the view's own width and height,
                                // so the grid centre coordinates index straight into it.
                                Bitmap bitmap = ViewHelpers.drawableToBitmap(pixelView.getResources(), answerRes, pixelView.width, pixelView.height);
                                if (bitmap != null) {
                                    // The sample list is emptied before sampling, so it only ever
                                    // holds the samples from this pass.
                                    ArrayList samples = pixelView.pixels;
                                    if (!samples.isEmpty()) {
                                        samples.clear();
                                    }
                                    // A new transparent ARGB_8888 bitmap the size of the view
                                    // receives the sampled points; the view draws it when the
                                    // overlay flag is set.
                                    pixelView.overlayBitmap = Bitmap.createBitmap(pixelView.width, pixelView.height, Bitmap.Config.ARGB_8888);
                                    Canvas canvas = new Canvas(pixelView.overlayBitmap);
                                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                    paint.setStyle(Paint.Style.STROKE);
                                    paint.setStrokeCap(Paint.Cap.SQUARE);
                                    paint.setStrokeJoin(Paint.Join.ROUND);
                                    // With square caps, drawPoint paints a square whose side is
                                    // the stroke width, so each marker is a third of a cell wide;
                                    // for example, a 30-pixel cell gives 10-pixel squares at the
                                    // cell centres.
                                    paint.setStrokeWidth(pixelView.cellWidth / 3.0F);
                                    // Samples one pixel per grid cell, at the cell centre given by
                                    // columnCenters[col] and rowCenters[row]; for example, a 16 by
                                    // 16 grid reads 256 pixels.
                                    for (int row = 0; row < pixelView.rows; row++) {
                                        for (int col = 0; col < pixelView.columns; col++) {
                                            ArrayList columnList = pixelView.columnCenters;
                                            int columnValue = (Integer) columnList.get(col);
                                            ArrayList rowList = pixelView.rowCenters;
                                            int pixelColor = bitmap.getPixel(columnValue, (Integer) rowList.get(row));
                                            // -1 is opaque white as an ARGB int; those cells get
                                            // neither a marker nor a sample, so only coloured
                                            // cells are recorded.
                                            if (pixelColor != -1) {
                                                paint.setColor(pixelColor);
                                                canvas.drawPoint(((Integer) columnList.get(col)).intValue(),
                                                        ((Integer) rowList.get(row)).intValue(), paint);
                                                // Each coloured cell is also stored as a PixelSample
                                                // holding its centre and colour in the view's pixels
                                                // list.
                                                PixelSample sample = new PixelSample();
                                                sample.x = (Integer) columnList.get(col);
                                                sample.y = (Integer) rowList.get(row);
                                                sample.color = pixelColor;
                                                samples.add(sample);
                                            }
                                        }
                                    }
                                    // The full-size answer bitmap is only needed for sampling, so
                                    // it is recycled once every cell has been read.
                                    bitmap.recycle();
                                    pixelView.isReady = true;
                                    pixelView.invalidate();
                                    flag = pixelView.isOverlayVisible ? 1 : 0;
                                } else {
                                    // Conversion gave no bitmap: the view is marked ready again
                                    // and the overlay is hidden, so flag becomes 0.
                                    pixelView.isReady = true;
                                    pixelView.isOverlayVisible = false;
                                    pixelView.invalidate();
                                    flag = pixelView.isOverlayVisible ? 1 : 0;
                                }
                            }
                        }
                    } else {
                        // Hides the overlay but keeps overlayBitmap, so the next show click takes
                        // the reuse path above.
                        pixelView.isOverlayVisible = false;
                        pixelView.invalidate();
                        flag = pixelView.isOverlayVisible ? 1 : 0;
                    }
                    // flag is 1 only when the overlay ended up visible; showing it plays the
                    // success chime, and hiding it or failing to build it plays the page-flip
                    // sound.
                    if (flag != 0) {
                        SharedMediaPlayerHolder.playSound(view, R.raw.success_chime);
                        return;
                    }
                    feedbackRes = R.raw.page_flip;
                } else {
                    View saveAnswerButton = this.saveAnswerButton;
                    if (saveAnswerButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("image_view_show_ans_save");
                        throw null;
                    }
                    // The save branch sits after this if block; any other id goes on to delete,
                    // the chips and finish.
                    if (id != saveAnswerButton.getId()) {
                        View deleteButton = this.deleteButton;
                        if (deleteButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("image_view_delete");
                            throw null;
                        }
                        if (id == deleteButton.getId()) {
                            SharedMediaPlayerHolder.playSound(view, R.raw.delete_sound);
                            // Delete plays its sound and hands the clearing to the view's
                            // rebuildGrid; the page index and the overlay fields in this class are
                            // left alone.
                            getPixelArtView().rebuildGrid();
                            return;
                        }
                        Pixel_Art_View pixelView;
                        // All ten chip branches do the same thing: take the drawing view and the
                        // clicked view's tag, then fall through to the shared colour code below.
                        if (id == getColorLayer1().getId()) {
                            pixelView = getPixelArtView();
                            if (view != null) {
                                tag = view.getTag();
                            }
                        } else {
                            View colorLayer2 = this.colorLayer2;
                            if (colorLayer2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("color_2");
                                throw null;
                            }
                            if (id == colorLayer2.getId()) {
                                pixelView = getPixelArtView();
                                if (view != null) {
                                    tag = view.getTag();
                                }
                            } else {
                                View colorLayer3 = this.colorLayer3;
                                if (colorLayer3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("color_3");
                                    throw null;
                                }
                                if (id == colorLayer3.getId()) {
                                    pixelView = getPixelArtView();
                                    if (view != null) {
                                        tag = view.getTag();
                                    }
                                } else {
                                    View colorLayer4 = this.colorLayer4;
                                    if (colorLayer4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("color_4");
                                        throw null;
                                    }
                                    if (id == colorLayer4.getId()) {
                                        pixelView = getPixelArtView();
                                        if (view != null) {
                                            tag = view.getTag();
                                        }
                                    } else {
                                        View colorLayer5 = this.colorLayer5;
                                        if (colorLayer5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("color_5");
                                            throw null;
                                        }
                                        if (id == colorLayer5.getId()) {
                                            pixelView = getPixelArtView();
                                            if (view != null) {
                                                tag = view.getTag();
                                            }
                                        } else {
                                            View colorLayer6 = this.colorLayer6;
                                            if (colorLayer6 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("color_6");
                                                throw null;
                                            }
                                            if (id == colorLayer6.getId()) {
                                                pixelView = getPixelArtView();
                                                if (view != null) {
                                                    tag = view.getTag();
                                                }
                                            } else {
                                                View colorLayer7 = this.colorLayer7;
                                                if (colorLayer7 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("color_7");
                                                    throw null;
                                                }
                                                if (id == colorLayer7.getId()) {
                                                    pixelView = getPixelArtView();
                                                    if (view != null) {
                                                        tag = view.getTag();
                                                    }
                                                } else {
                                                    View colorLayer8 = this.colorLayer8;
                                                    if (colorLayer8 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("color_8");
                                                        throw null;
                                                    }
                                                    if (id == colorLayer8.getId()) {
                                                        pixelView = getPixelArtView();
                                                        if (view != null) {
                                                            tag = view.getTag();
                                                        }
                                                    } else {
                                                        View colorLayer9 = this.colorLayer9;
                                                        if (colorLayer9 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("color_9");
                                                            throw null;
                                                        }
                                                        if (id == colorLayer9.getId()) {
                                                            pixelView = getPixelArtView();
                                                            if (view != null) {
                                                                tag = view.getTag();
                                                            }
                                                        } else {
                                                            View colorLayer10 = this.colorLayer10;
                                                            if (colorLayer10 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("color_10");
                                                                throw null;
                                                            }
                                                            // An id that is not chip 10 is either finish or
                                                            // unknown; both leave through the return below
                                                            // without touching the paint colour.
                                                            if (id != colorLayer10.getId()) {
                                                                View finishButton = this.finishButton;
                                                                if (finishButton == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("finish");
                                                                    throw null;
                                                                }
                                                                if (id == finishButton.getId()) {
                                                                    // Marking the activity as leaving before the
                                                                    // interstitial means the onStop that follows will
                                                                    // not pause sound.
                                                                    isLeaving = true;
                                                                    SharedMediaPlayerHolder.bounce(view);
                                                                    SharedMediaPlayerHolder.playSound(view, R.raw.click_effect);
                                                                    // The interstitial is shown with a ReadyCallback
                                                                    // built on this activity, and the click handler
                                                                    // returns right after.
                                                                    ScreenHelpers.showInterstitial(this, new ReadyCallback(this, 0));
                                                                }
                                                                return;
                                                            }
                                                            pixelView = getPixelArtView();
                                                            if (view != null) {
                                                                tag = view.getTag();
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The tag must be a colour string that Color.parseColor accepts; a null
                        // tag becomes the text null, which parseColor rejects with an
                        // IllegalArgumentException.
                        pixelView.set_paint_color(Color.parseColor(String.valueOf(tag)));
                        // Runs after the colour is set, so the pick sound and the chip selection
                        // follow a successful parse.
                        highlightColorLayer(id);
                        return;
                    }
                    // Draw the answer into the view and save a WebP snapshot of it
                    Pixel_Art_View pixelView = getPixelArtView();
                    int answerRes = ((int[]) getPixelDrawable().value)[currentIndex];
                    boolean drawnOk = false;
                    // isReady is false during the rebuild, as in the show-answer path; here the
                    // result is tracked in isHighlightVisible, not isOverlayVisible.
                    pixelView.isReady = false;
                    // With a zero resource id no answer is drawn and drawnOk stays false, but a
                    // snapshot of the view is still saved below.
                    if (answerRes != 0) {
                        Bitmap bitmap = ViewHelpers.drawableToBitmap(pixelView.getResources(), answerRes, pixelView.width, pixelView.height);
                        // Without a bitmap the highlight is hidden, so drawnOk becomes false.
                        if (bitmap == null) {
                            pixelView.isReady = true;
                            pixelView.isHighlightVisible = false;
                            pixelView.invalidate();
                            drawnOk = pixelView.isHighlightVisible;
                        } else {
                            // Same sampling as the show-answer path, but it always rebuilds
                            // overlayBitmap and the sample list and never reuses an earlier one.
                            ArrayList samples = pixelView.pixels;
                            if (!samples.isEmpty()) {
                                samples.clear();
                            }
                            pixelView.overlayBitmap = Bitmap.createBitmap(pixelView.width, pixelView.height, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(pixelView.overlayBitmap);
                            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.STROKE);
                            paint.setStrokeCap(Paint.Cap.SQUARE);
                            paint.setStrokeJoin(Paint.Join.ROUND);
                            paint.setStrokeWidth(pixelView.cellWidth);
                            // This second call replaces the width set on the line before, so the
                            // squares are slightly narrower than a full cell; for example, a
                            // 97-pixel cell gives 93-pixel squares.
                            paint.setStrokeWidth(pixelView.cellWidth * 0.9587629F);
                            for (int row = 0; row < pixelView.rows; row++) {
                                for (int col = 0; col < pixelView.columns; col++) {
                                    ArrayList columnList = pixelView.columnCenters;
                                    int columnValue = (Integer) columnList.get(col);
                                    ArrayList rowList = pixelView.rowCenters;
                                    int pixelColor = bitmap.getPixel(columnValue, (Integer) rowList.get(row));
                                    // Opaque white cells are again left empty and unrecorded.
                                    if (pixelColor != -1) {
                                        paint.setColor(pixelColor);
                                        canvas.drawPoint(((Integer) columnList.get(col)).intValue(),
                                                ((Integer) rowList.get(row)).intValue(), paint);
                                        PixelSample sample = new PixelSample();
                                        sample.x = (Integer) columnList.get(col);
                                        sample.y = (Integer) rowList.get(row);
                                        sample.color = pixelColor;
                                        samples.add(sample);
                                    }
                                }
                            }
                            bitmap.recycle();
                            pixelView.isReady = true;
                            // Setting the highlight flag is what lets drawnOk come out true on
                            // this path.
                            pixelView.isHighlightVisible = true;
                            Log.e("here", "eeeeeeeee");
                            pixelView.invalidate();
                            drawnOk = pixelView.isHighlightVisible;
                        }
                    }
                    // The snapshot is taken from the drawing view itself, with whatever it draws
                    // at this moment.
                    View snapshotView = getPixelArtView();
                    // The file is named after the page's resource entry name, so a page whose
                    // entry is pixel_art_3 is saved as pixel_art_3.webp, and saving the same page
                    // again writes over that file.
                    String fileName = getResources().getResourceEntryName(((int[]) getPixelDrawable().value)[currentIndex]) + ".webp";
                    // Turning the drawing cache off and on again throws away any earlier cached
                    // image, so getDrawingCache renders the view afresh with the fields just set,
                    // without waiting for the redraw that invalidate scheduled.
                    snapshotView.setDrawingCacheEnabled(false);
                    snapshotView.setDrawingCacheEnabled(true);
                    Bitmap drawingCache = snapshotView.getDrawingCache();
                    // When there is no external files directory, the internal files directory is
                    // used instead, and mkdir creates it if needed.
                    File externalFilesDir = getExternalFilesDir("/pixel");
                    if (externalFilesDir == null) {
                        externalFilesDir = getFilesDir();
                    }
                    if (!externalFilesDir.exists()) {
                        externalFilesDir.mkdir();
                    }
                    // The File is created from the directory picked above and the name built from
                    // the resource entry.
                    File file = new File(externalFilesDir, String.valueOf(fileName));
                    file.getPath();
                    // An IOException while writing plays the failure sound below.
                    try {
                        FileOutputStream stream = new FileOutputStream(file);
                        // Writes the snapshot as WebP at quality 80.
                        drawingCache.compress(Bitmap.CompressFormat.WEBP, 80, stream);
                        stream.close();
                    } catch (IOException e) {
                        // A failed write clears drawnOk, so the page-flip sound plays even if the
                        // answer itself was drawn.
                        drawnOk = false;
                    }
                    // Logs the saved page's index; saving leaves the shown page as it is.
                    Log.e("here", "" + currentIndex);
                    // The success sound only plays when the answer was actually drawn and
                    // highlighted and its file written.
                    if (drawnOk) {
                        feedbackRes = R.raw.success_chime;
                    } else {
                        feedbackRes = R.raw.page_flip;
                    }
                }
                // Shared end of the show-answer and save branches: plays the feedback sound chosen
                // above and returns without calling loadAnswerImage.
                SharedMediaPlayerHolder.playSound(view, feedbackRes);
                return;
            }
            // Back: the page-flip sound plays even when there are no pages to move through.
            SharedMediaPlayerHolder.playSound(view, R.raw.page_flip);
            int pages = pageCount;
            // With no pages, it returns before the index changes and before loadAnswerImage runs.
            if (pages <= 0) {
                return;
            }
            int current = currentIndex;
            // Steps back by one and wraps from the first page to the last; for example, with
            // pageCount 71 and currentIndex 0, the index becomes 70.
            if (current != 0) {
                newIndex = current - 1;
                currentIndex = newIndex;
            } else {
                flag = pages - 1;
                currentIndex = flag;
            }
        }
        // Reached only from next and back, after currentIndex has been updated.
        loadAnswerImage();
    }

    /**
     * Builds the screen in an order the later steps depend on: the layout is inflated, views are
     * bound, the chip list is filled, icons are loaded, the page array is set, and then listeners,
     * the initial paint colour, the layout listener, ads and the back callback are registered.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout has to be set before any findViewById call below can find the views.
        setContentView(R.layout.activity_drawing_pixel);
        // checkNotNullExpressionValue throws at once if the layout lacks an id, instead of failing
        // later at the cast or in a click.
        View finishView = findViewById(R.id.finish_btn);
        Intrinsics.checkNotNullExpressionValue(finishView, "findViewById(...)");
        this.finishButton = (ImageView) finishView;
        View rootView = findViewById(R.id.layout_main_drawing);
        Intrinsics.checkNotNullExpressionValue(rootView, "findViewById(...)");
        rootLayout = (ConstraintLayout) rootView;
        View pixelView = findViewById(R.id.pixel_art_view);
        Intrinsics.checkNotNullExpressionValue(pixelView, "findViewById(...)");
        pixelArtView = (Pixel_Art_View) pixelView;
        View answerView = findViewById(R.id.image_ans);
        Intrinsics.checkNotNullExpressionValue(answerView, "findViewById(...)");
        this.answerImage = (ImageView) answerView;
        View nextView = findViewById(R.id.image_view_next);
        Intrinsics.checkNotNullExpressionValue(nextView, "findViewById(...)");
        this.nextButton = (ImageView) nextView;
        View backView = findViewById(R.id.image_view_back);
        Intrinsics.checkNotNullExpressionValue(backView, "findViewById(...)");
        this.backButton = (ImageView) backView;
        View showAnswerView = findViewById(R.id.image_view_show_ans);
        Intrinsics.checkNotNullExpressionValue(showAnswerView, "findViewById(...)");
        this.showAnswerButton = (ImageView) showAnswerView;
        View saveAnswerView = findViewById(R.id.image_view_show_ans_save);
        Intrinsics.checkNotNullExpressionValue(saveAnswerView, "findViewById(...)");
        this.saveAnswerButton = (ImageView) saveAnswerView;
        View deleteView = findViewById(R.id.image_view_delete);
        Intrinsics.checkNotNullExpressionValue(deleteView, "findViewById(...)");
        this.deleteButton = (ImageView) deleteView;
        // Only the banner container is taken without a null check or cast.
        frameLayout = findViewById(R.id.pixel_banner);
        View layer1View = findViewById(R.id.color_1);
        Intrinsics.checkNotNullExpressionValue(layer1View, "findViewById(...)");
        colorLayer1 = (ImageView_Color_Layer) layer1View;
        View layer2View = findViewById(R.id.color_2);
        Intrinsics.checkNotNullExpressionValue(layer2View, "findViewById(...)");
        this.colorLayer2 = (ImageView_Color_Layer) layer2View;
        View layer3View = findViewById(R.id.color_3);
        Intrinsics.checkNotNullExpressionValue(layer3View, "findViewById(...)");
        this.colorLayer3 = (ImageView_Color_Layer) layer3View;
        View layer4View = findViewById(R.id.color_4);
        Intrinsics.checkNotNullExpressionValue(layer4View, "findViewById(...)");
        this.colorLayer4 = (ImageView_Color_Layer) layer4View;
        View layer5View = findViewById(R.id.color_5);
        Intrinsics.checkNotNullExpressionValue(layer5View, "findViewById(...)");
        this.colorLayer5 = (ImageView_Color_Layer) layer5View;
        View layer6View = findViewById(R.id.color_6);
        Intrinsics.checkNotNullExpressionValue(layer6View, "findViewById(...)");
        this.colorLayer6 = (ImageView_Color_Layer) layer6View;
        View layer7View = findViewById(R.id.color_7);
        Intrinsics.checkNotNullExpressionValue(layer7View, "findViewById(...)");
        this.colorLayer7 = (ImageView_Color_Layer) layer7View;
        View layer8View = findViewById(R.id.color_8);
        Intrinsics.checkNotNullExpressionValue(layer8View, "findViewById(...)");
        this.colorLayer8 = (ImageView_Color_Layer) layer8View;
        View layer9View = findViewById(R.id.color_9);
        Intrinsics.checkNotNullExpressionValue(layer9View, "findViewById(...)");
        this.colorLayer9 = (ImageView_Color_Layer) layer9View;
        View layer10View = findViewById(R.id.color_10);
        Intrinsics.checkNotNullExpressionValue(layer10View, "findViewById(...)");
        this.colorLayer10 = (ImageView_Color_Layer) layer10View;
        // The chips are added in order 1 to 10, the same list highlightColorLayer walks.
        ArrayList colorLayers = this.colorLayers;
        colorLayers.add(getColorLayer1());
        ImageView_Color_Layer colorLayer2 = this.colorLayer2;
        if (colorLayer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_2");
            throw null;
        }
        colorLayers.add(colorLayer2);
        ImageView_Color_Layer colorLayer3 = this.colorLayer3;
        if (colorLayer3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_3");
            throw null;
        }
        colorLayers.add(colorLayer3);
        ImageView_Color_Layer colorLayer4 = this.colorLayer4;
        if (colorLayer4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_4");
            throw null;
        }
        colorLayers.add(colorLayer4);
        ImageView_Color_Layer colorLayer5 = this.colorLayer5;
        if (colorLayer5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_5");
            throw null;
        }
        colorLayers.add(colorLayer5);
        ImageView_Color_Layer colorLayer6 = this.colorLayer6;
        if (colorLayer6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_6");
            throw null;
        }
        colorLayers.add(colorLayer6);
        ImageView_Color_Layer colorLayer7 = this.colorLayer7;
        if (colorLayer7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_7");
            throw null;
        }
        colorLayers.add(colorLayer7);
        ImageView_Color_Layer colorLayer8 = this.colorLayer8;
        if (colorLayer8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_8");
            throw null;
        }
        colorLayers.add(colorLayer8);
        ImageView_Color_Layer colorLayer9 = this.colorLayer9;
        if (colorLayer9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_9");
            throw null;
        }
        colorLayers.add(colorLayer9);
        ImageView_Color_Layer colorLayer10 = this.colorLayer10;
        if (colorLayer10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_10");
            throw null;
        }
        colorLayers.add(colorLayer10);
        RequestBuilder finishRequest = ColoringHelper.loadCenterCrop(R.drawable.open_menu, (GlideRequestManager) Glide.with(this));
        ImageView finishButton = this.finishButton;
        if (finishButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("finish");
            throw null;
        }
        finishRequest.into(finishButton);
        RequestBuilder showAnswerRequest = ColoringHelper.loadCenterCrop(R.drawable.icon_show_answer, (GlideRequestManager) Glide.with(this));
        ImageView showAnswerButton = this.showAnswerButton;
        if (showAnswerButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image_view_show_ans");
            throw null;
        }
        showAnswerRequest.into(showAnswerButton);
        // The save button is given the same icon resource as the show-answer button.
        RequestBuilder saveAnswerRequest = ColoringHelper.loadCenterCrop(R.drawable.icon_show_answer, (GlideRequestManager) Glide.with(this));
        ImageView saveAnswerButton = this.saveAnswerButton;
        if (saveAnswerButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image_view_show_ans_save");
            throw null;
        }
        saveAnswerRequest.into(saveAnswerButton);
        RequestBuilder deleteRequest = ColoringHelper.loadCenterCrop(R.drawable.icon_delete, (GlideRequestManager) Glide.with(this));
        ImageView deleteButton = this.deleteButton;
        if (deleteButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image_view_delete");
            throw null;
        }
        deleteRequest.into(deleteButton);
        // The board background is loaded as a drawable into an ImageLoadListener built with this
        // activity and the drawing view, instead of directly into an ImageView.
        RequestBuilder nextRequest = ((GlideRequestManager) Glide.with(this)).asDrawable().load(R.drawable.pixel_board_bg).dontAnimate();
        Pixel_Art_View targetView = getPixelArtView();
        nextRequest.into(new ImageLoadListener(this, targetView, 0));
        // Wraps the page list; the int array assigned to value is the data every page lookup
        // indexes.
        PixelDrawable drawable = new PixelDrawable(2);
        drawable.value = new int[]{
                R.drawable.pixel_art_1, R.drawable.pixel_art_2, R.drawable.pixel_art_3,
                R.drawable.pixel_art_4, R.drawable.pixel_art_5, R.drawable.pixel_art_6,
                R.drawable.pixel_art_7, R.drawable.pixel_art_8, R.drawable.pixel_art_9,
                R.drawable.pixel_art_10, R.drawable.pixel_art_11, R.drawable.pixel_art_12,
                R.drawable.pixel_art_13, R.drawable.pixel_art_14, R.drawable.pixel_art_15,
                R.drawable.pixel_art_16, R.drawable.pixel_art_17, R.drawable.pixel_art_18,
                R.drawable.pixel_art_19, R.drawable.pixel_art_20, R.drawable.pixel_art_21,
                R.drawable.pixel_art_22, R.drawable.pixel_art_23, R.drawable.pixel_art_24,
                R.drawable.pixel_art_25, R.drawable.pixel_art_26, R.drawable.pixel_art_27,
                R.drawable.pixel_art_28, R.drawable.pixel_art_29, R.drawable.pixel_art_30,
                R.drawable.pixel_art_31, R.drawable.pixel_art_32, R.drawable.pixel_art_33,
                R.drawable.pixel_art_34, R.drawable.pixel_art_35, R.drawable.pixel_art_36,
                R.drawable.pixel_art_37, R.drawable.pixel_art_38, R.drawable.pixel_art_39,
                R.drawable.pixel_art_40, R.drawable.pixel_art_41, R.drawable.pixel_art_42,
                R.drawable.pixel_art_43, R.drawable.pixel_art_44, R.drawable.pixel_art_45,
                R.drawable.pixel_art_46, R.drawable.pixel_art_47, R.drawable.pixel_art_48,
                R.drawable.pixel_art_49, R.drawable.pixel_art_50, R.drawable.pixel_art_51,
                R.drawable.pixel_art_52, R.drawable.pixel_art_53, R.drawable.pixel_art_54,
                R.drawable.pixel_art_55, R.drawable.pixel_art_56, R.drawable.pixel_art_57,
                R.drawable.pixel_art_58, R.drawable.pixel_art_59, R.drawable.pixel_art_60,
                R.drawable.pixel_art_61, R.drawable.pixel_art_62, R.drawable.pixel_art_63,
                R.drawable.pixel_art_64, R.drawable.pixel_art_65, R.drawable.pixel_art_66,
                R.drawable.pixel_art_67, R.drawable.pixel_art_68, R.drawable.pixel_art_69,
                R.drawable.pixel_art_70, R.drawable.pixel_art_71};
        this.pixel_Drawble = drawable;
        getPixelArtView().setDrawingListener(new ComponentHandler(this, 2));
        // pageCount has to be set after the array is assigned, since paging in onClick uses it as
        // the wrap bound.
        pageCount = ((int[]) getPixelDrawable().value).length;
        // Shows page 0 at start-up, using the same two steps as loadAnswerImage but with the
        // centre-crop helper for the preview.
        getPixelArtView().setRes_id(((int[]) getPixelDrawable().value)[currentIndex]);
        GlideRequestManager manager = (GlideRequestManager) Glide.with(this);
        RequestBuilder answerRequest = ColoringHelper.loadCenterCrop(((int[]) getPixelDrawable().value)[currentIndex], manager);
        ImageView answerImage = this.answerImage;
        if (answerImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image_ans");
            throw null;
        }
        answerRequest.into(answerImage);
        View nextButton = this.nextButton;
        if (nextButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image_view_next");
            throw null;
        }
        // The activity is the single click listener for all six buttons and all ten chips, and
        // onClick tells them apart by id.
        nextButton.setOnClickListener(this);
        View backButton = this.backButton;
        if (backButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image_view_back");
            throw null;
        }
        backButton.setOnClickListener(this);
        View showAnswerButtonView = this.showAnswerButton;
        if (showAnswerButtonView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image_view_show_ans");
            throw null;
        }
        showAnswerButtonView.setOnClickListener(this);
        View saveAnswerButtonView = this.saveAnswerButton;
        if (saveAnswerButtonView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image_view_show_ans_save");
            throw null;
        }
        saveAnswerButtonView.setOnClickListener(this);
        View deleteButtonView = this.deleteButton;
        if (deleteButtonView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image_view_delete");
            throw null;
        }
        deleteButtonView.setOnClickListener(this);
        View finishButtonView = this.finishButton;
        if (finishButtonView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("finish");
            throw null;
        }
        finishButtonView.setOnClickListener(this);
        getColorLayer1().setOnClickListener(this);
        View colorLayer2View = this.colorLayer2;
        if (colorLayer2View == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_2");
            throw null;
        }
        colorLayer2View.setOnClickListener(this);
        View colorLayer3View = this.colorLayer3;
        if (colorLayer3View == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_3");
            throw null;
        }
        colorLayer3View.setOnClickListener(this);
        View colorLayer4View = this.colorLayer4;
        if (colorLayer4View == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_4");
            throw null;
        }
        colorLayer4View.setOnClickListener(this);
        View colorLayer5View = this.colorLayer5;
        if (colorLayer5View == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_5");
            throw null;
        }
        colorLayer5View.setOnClickListener(this);
        View colorLayer6View = this.colorLayer6;
        if (colorLayer6View == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_6");
            throw null;
        }
        colorLayer6View.setOnClickListener(this);
        View colorLayer7View = this.colorLayer7;
        if (colorLayer7View == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_7");
            throw null;
        }
        colorLayer7View.setOnClickListener(this);
        View colorLayer8View = this.colorLayer8;
        if (colorLayer8View == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_8");
            throw null;
        }
        colorLayer8View.setOnClickListener(this);
        View colorLayer9View = this.colorLayer9;
        if (colorLayer9View == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_9");
            throw null;
        }
        colorLayer9View.setOnClickListener(this);
        View colorLayer10View = this.colorLayer10;
        if (colorLayer10View == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_10");
            throw null;
        }
        colorLayer10View.setOnClickListener(this);
        // Every chip gets the same color_chip drawable; what sets the chips apart in this class is
        // the colour string in each one's tag.
        ColoringHelper.loadCenterCrop(R.drawable.color_chip, (GlideRequestManager) Glide.with(this)).into(getColorLayer1());
        RequestBuilder colorRequest2 = ColoringHelper.loadCenterCrop(R.drawable.color_chip, (GlideRequestManager) Glide.with(this));
        ImageView_Color_Layer colorLayer2Target = this.colorLayer2;
        if (colorLayer2Target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_2");
            throw null;
        }
        colorRequest2.into(colorLayer2Target);
        RequestBuilder colorRequest3 = ColoringHelper.loadCenterCrop(R.drawable.color_chip, (GlideRequestManager) Glide.with(this));
        ImageView_Color_Layer colorLayer3Target = this.colorLayer3;
        if (colorLayer3Target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_3");
            throw null;
        }
        colorRequest3.into(colorLayer3Target);
        RequestBuilder colorRequest4 = ColoringHelper.loadCenterCrop(R.drawable.color_chip, (GlideRequestManager) Glide.with(this));
        ImageView_Color_Layer colorLayer4Target = this.colorLayer4;
        if (colorLayer4Target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_4");
            throw null;
        }
        colorRequest4.into(colorLayer4Target);
        RequestBuilder colorRequest5 = ColoringHelper.loadCenterCrop(R.drawable.color_chip, (GlideRequestManager) Glide.with(this));
        ImageView_Color_Layer colorLayer5Target = this.colorLayer5;
        if (colorLayer5Target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_5");
            throw null;
        }
        colorRequest5.into(colorLayer5Target);
        RequestBuilder colorRequest6 = ColoringHelper.loadCenterCrop(R.drawable.color_chip, (GlideRequestManager) Glide.with(this));
        ImageView_Color_Layer colorLayer6Target = this.colorLayer6;
        if (colorLayer6Target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_6");
            throw null;
        }
        colorRequest6.into(colorLayer6Target);
        RequestBuilder colorRequest7 = ColoringHelper.loadCenterCrop(R.drawable.color_chip, (GlideRequestManager) Glide.with(this));
        ImageView_Color_Layer colorLayer7Target = this.colorLayer7;
        if (colorLayer7Target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_7");
            throw null;
        }
        colorRequest7.into(colorLayer7Target);
        RequestBuilder colorRequest8 = ColoringHelper.loadCenterCrop(R.drawable.color_chip, (GlideRequestManager) Glide.with(this));
        ImageView_Color_Layer colorLayer8Target = this.colorLayer8;
        if (colorLayer8Target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_8");
            throw null;
        }
        colorRequest8.into(colorLayer8Target);
        RequestBuilder colorRequest9 = ColoringHelper.loadCenterCrop(R.drawable.color_chip, (GlideRequestManager) Glide.with(this));
        ImageView_Color_Layer colorLayer9Target = this.colorLayer9;
        if (colorLayer9Target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_9");
            throw null;
        }
        colorRequest9.into(colorLayer9Target);
        RequestBuilder colorRequest10 = ColoringHelper.loadCenterCrop(R.drawable.color_chip, (GlideRequestManager) Glide.with(this));
        ImageView_Color_Layer colorLayer10Target = this.colorLayer10;
        if (colorLayer10Target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color_10");
            throw null;
        }
        colorRequest10.into(colorLayer10Target);
        // The initial paint colour comes from chip 1's tag, so that tag must parse as a colour or
        // onCreate throws here.
        getPixelArtView().set_paint_color(Color.parseColor(getColorLayer1().getTag().toString()));
        // A global layout listener is attached to chip 1's view tree observer, and only while that
        // observer is alive.
        ViewTreeObserver viewTreeObserver = getColorLayer1().getViewTreeObserver();
        Intrinsics.checkNotNullExpressionValue(viewTreeObserver, "getViewTreeObserver(...)");
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new LayoutListener(this, 0));
        }
        // Shows the banner in frameLayout and preloads the interstitial that the finish button
        // shows later.
        ViewHelpers.showBanner(frameLayout, this);
        ScreenHelpers.loadInterstitial(this);
        // Back presses handled through the dispatcher go to a BackPressCallback tied to this
        // activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 0));
    }

    /**
     * Releases the drawing view's bitmaps before the activity goes away.
     */
    @Override
    public final void onDestroy() {
        // Both flags are cleared before the bitmaps are recycled, so the view no longer counts as
        // ready or showing the overlay.
        Pixel_Art_View view = getPixelArtView();
        view.isOverlayVisible = false;
        view.isReady = false;
        // Each bitmap reference is set to null right after recycling, so later code that checks
        // for null never sees a recycled bitmap; the show-answer path, for example, would rebuild
        // instead of reusing.
        Bitmap baseBitmap = view.baseBitmap;
        if (baseBitmap != null) {
            baseBitmap.recycle();
            view.baseBitmap = null;
        }
        Bitmap overlayBitmap = view.overlayBitmap;
        if (overlayBitmap != null) {
            overlayBitmap.recycle();
            view.overlayBitmap = null;
        }
        // The banner is destroyed before super.onDestroy runs.
        ViewHelpers.destroyBanner(frameLayout);
        super.onDestroy();
    }

    /**
     * Sets the leaving flag before the default back handling, so the onStop that follows does not
     * pause sound.
     */
    @Override
    public final void onBackPressed() {
        isLeaving = true;
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        // Pauses the banner and releases the SoundManager player whenever the activity goes to the
        // background.
        ViewHelpers.pauseBanner(frameLayout);
        SoundManager.getInstance().releasePlayerWithCode();
        super.onPause();
    }

    /**
     * Coming back after a stop counts as not leaving, so a later onStop pauses sound again unless
     * finish or back sets the flag.
     */
    @Override
    public final void onRestart() {
        isLeaving = false;
        super.onRestart();
    }

    /**
     * super.onResume runs before the banner is resumed, the reverse of the order in onPause.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ViewHelpers.resumeBanner(frameLayout);
    }

    /**
     * Pauses sound only when the stop was not caused by finish or back, for example when the app
     * is sent to the background.
     */
    @Override
    public final void onStop() {
        if (!isLeaving) {
            SoundPlayerBase.pause();
        }
        super.onStop();
    }
}
