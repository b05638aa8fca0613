/*
 * Free-drawing screen. onCreate builds a DrawingView in code and places it in drawingContainer; a
 * vertical RecyclerView palette and the eraser, undo, clear and save buttons then change how and
 * what it draws. Palette taps arrive in onItemClick, which stores the tapped position in
 * steps.get(0) and calls applyPaintSettings to push size, color or stamp into the view's paint.
 * The eraser switches the paint to CLEAR mode until a kind-0 pick clears eraserMode. Undo drops
 * the last DrawState and replays the rest onto a cleared canvas. The inherited loaded flag, set by
 * the home button, stops onStop from pausing the music, and onRestart clears it.
 */
package com.prisavan.baby.games.coloring.book.kids.Drawing_Sky;

import app.media.SoundPlayerBase;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.baby.games.coloring.book.kids.ScreenHelpers;
import com.bumptech.glide.RequestBuilder;
import com.prisavan.baby.games.coloring.book.kids.R;

import app.ads.BaseAdActivity;

import app.drawing.DrawingView;

import java.util.ArrayList;

import shared.SharedState;

import app.progress.LevelProgress;

import app.media.GlideRequestManager;
import app.media.GridSpacingDecoration;
import app.media.SoundManager;
import app.media.SoundPoolManager;
import app.proxy.SharedMediaPlayerHolder;
import adapter.MediaAdapter;
import app.dialog.DrawState;
import app.coloring.ColoringHelper;
import com.bumptech.glide.Glide;
import tools.AnimationStep;
import tools.ImageEntry;
import storage.ImageStorage;
import database.AppDatabase;
import sky.ImageLoadCallback;
import sky.DialogClickListener;
import homeflow.ShareCallback;
import saving.PermissionResultCallback;
import saving.SaveBitmapTask;
import listeners.ClickListener;
import com.prisavan.baby.games.coloring.book.kids.ViewHelpers;

/**
 * Handles every button in onClick and every palette row in onItemClick, and both feed the same
 * DrawingView.
 */
public class Drawing_Sky extends BaseAdActivity implements View.OnClickListener, ClickListener {
    public static final int DEFAULT_INDEX = 0;
    public FrameLayout adContainer;
    public ConstraintLayout pageLayout;
    public View sidePanel;
    public View footer;
    public DrawingView drawingView;
    public ImageView eraserButton,undoButton, saveButton;
    public ImageView clearButton;

    /**
     * True from an eraser tap until a kind-0 palette pick. While it is true, applyPaintSettings
     * reapplies the transparent CLEAR paint.
     */
    public boolean eraserMode = false;
    // brush size index saved while the eraser is active
    public int savedBrushSizeIndex = 0;

    /**
     * Raw list handed to MediaAdapter. onCreate fills it with the same ImageEntry objects as
     * steps.get(0).items.
     */
    public ArrayList paletteItems;

    // ── Data ─────────────────────────────────────────────────────────────────
    public RecyclerView colorRecycler;
    /**
     * Becomes steps.get(0).items in onCreate, so both the eraser loop and applyPaintSettings index
     * into this list.
     */
    public ArrayList<ImageEntry> colorEntries;
    public MediaAdapter colorAdapter;

    /**
     * Four placeholders are added, but only index 0 is read or replaced afterwards. It carries the
     * palette mode, brush size index, selected position and entries.
     */
    public ArrayList<AnimationStep> steps;

    /**
     * Passed to the DrawingView constructor, so the view and this activity share one object; the
     * clear branch of onClick resets its saved-photo fields.
     */
    public LevelProgress levelProgress;

    public ConstraintLayout contentRoot;

    public FrameLayout drawingContainer;

    public ImageView homeButton;
    public ProgressBar progressBar;

    /**
     * Registered at field initialization, as the Activity Result API requires;
     * PermissionResultCallback receives the grant result.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this, 2));



    /**
     * Saves directly when the permission is held; otherwise the launcher's callback handles what
     * follows.
     */
    public final void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            saveDrawing();
        }
    }

    // ── Helpers ──────────────────────────────────────────────────────────────

    /** Apply brush size + color + stamp from the current step config. */
    public final void applyPaintSettings() {
        // The size index is read once, and every branch below uses it.
        int size = steps.get(0).sizeIndex;
        // Only kind-0 picks set eraserMode to false. Stamps picked while erasing therefore pass
        // through here, and the CLEAR xfermode that onItemClick had just removed is set again.
        if (eraserMode) {
            // Keep the eraser settings in step with the current size
            savedBrushSizeIndex = size;
            drawingView.set_color_paint(Color.TRANSPARENT);
            drawingView.setXfermode_paint(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            drawingView.set_paint_size_index_pen(savedBrushSizeIndex);
        }
        steps.get(0).sizeIndex = size;
        // The branch follows steps.get(0).mode, which onCreate sets to 0. It does not follow the
        // kind of the tapped entry.
        int drawType = steps.get(0).mode;

        if (drawType == 0) {
            drawingView.set_paint_size_index_pen(steps.get(0).sizeIndex);
            // selectedIndex must be a valid position in steps.get(0).items, or get() throws.
            ImageEntry pe = (ImageEntry) (steps.get(0).items).get((steps.get(0)).selectedIndex);

            // Remove previous brush shader
            drawingView.setShader_paint(null);
            drawingView.set_color_paint(Color.parseColor(pe.colorHex));
        } else if (drawType == 1) {
            ImageEntry pe = (ImageEntry) (steps.get(0).items).get((steps.get(0)).selectedIndex);
            // Mode 1 stamps from the entry's textureId and mode 2 from its resId, both at the
            // current size index.
            drawingView.loadStamp(pe.textureId, size);
        } else if (drawType == 2) {
            ImageEntry pe = (ImageEntry) (steps.get(0).items).get((steps.get(0)).selectedIndex);
            drawingView.loadStamp(pe.resId, size);
        } else if (drawType == 3) {
            drawingView.set_paint_size_index_pen(steps.get(0).sizeIndex);
            ImageEntry pe = (ImageEntry) (steps.get(0).items).get((steps.get(0)).selectedIndex);

            // Remove previous brush shader, set transparent stroke color
            drawingView.setShader_paint(null);
            drawingView.set_color_paint(Color.TRANSPARENT);

            // Decode the entry's drawable as a stamp sized by the current brush
            int stampRes = pe.resId;
            int sizeIndex = steps.get(0).sizeIndex;
            drawingView.stampMode = true;
            // The stamp size is the stampSizes entry at sizeIndex times screen density, truncated.
            // An entry of 20 at density 2.625 gives 52.5, which becomes a 52 px stroke and a 52×52
            // px stamp bitmap.
            int stampSize = (int) (drawingView.stampSizes[sizeIndex] * drawingView.getResources().getDisplayMetrics().density);
            Paint paint = drawingView.strokePaint;
            paint.setStrokeWidth(stampSize);
            paint.setShader(null);
            Bitmap bitmap = drawingView.stampBitmap;
            // The old stamp is recycled before it is replaced, so repeated picks don't each keep
            // native bitmap memory.
            if (bitmap != null) {
                bitmap.recycle();
                drawingView.stampBitmap = null;
            }
            drawingView.stampBitmap = ViewHelpers.drawableToBitmap(drawingView.getResources(), stampRes, stampSize, stampSize);
        }
    }

    public final void saveDrawing() {
        // While the view is not ready nothing happens; otherwise the button is deactivated first,
        // so onClick ignores further save taps.
        if (drawingView.ready) {
            saveButton.setActivated(false);
            // Disabling the cache destroys any stale capture, so the rebuilt cache matches the
            // current drawing.
            drawingContainer.setDrawingCacheEnabled(false);
            drawingContainer.setDrawingCacheEnabled(true);
            drawingContainer.buildDrawingCache();
            progressBar.setVisibility(View.VISIBLE);
            new SaveBitmapTask(this, 1).start();
        }
    }

    // entry.kind: 0 = color, 1 and 2 = stamp, 3 = transparent stamp
    @Override
    public final void onItemClick(int clickedPos, Object payload) {

        // This runs before the payload check, so any palette tap drops the eraser's CLEAR mode and
        // restores the eraser button's right padding, which an eraser tap sets to 0.
        drawingView.setXfermode_paint(null);
        int padding = getResources().getDimensionPixelSize(R.dimen.x55);
        eraserButton.setPadding(0, 0, padding, 0);

        if (!(payload instanceof ImageEntry)) return;
        ImageEntry entry = (ImageEntry) payload;

        if (entry.kind == 0) {
            // ── COLOR category ────────────────────────────────────────────
            eraserMode = false;
            // clickedPos becomes selectedIndex, so it must be a valid position in
            // steps.get(0).items when applyPaintSettings reads it.
            steps.get(0).selectedIndex = clickedPos;
            entry.selected = 1;
            applyPaintSettings();
        } else if (entry.kind == 1) {
            // ── STAMP category ───────────────────────────────────────────────
            entry.selected = 1;
            // Black and the texture stamp are set first; applyPaintSettings then runs with the
            // mode stored in steps.get(0), which can override them.
            drawingView.set_color_paint(Color.BLACK);
            drawingView.loadStamp(entry.textureId, steps.get(0).sizeIndex);
            steps.get(0).selectedIndex = clickedPos;


            applyPaintSettings();
        }
        else  if (entry.kind == 2) {
            entry.selected = 1;
            drawingView.set_color_paint(Color.BLACK);
            drawingView.loadStamp(entry.resId, steps.get(0).sizeIndex);
            steps.get(0).selectedIndex = clickedPos;

            applyPaintSettings();
        }
        else  if (entry.kind == 3) {
            entry.selected = 1;
            steps.get(0).selectedIndex = clickedPos;
            applyPaintSettings();
        }

    }

    @Override
    public void onClick(View view) {
        int viewID = view.getId();
        // The eraser paints transparent pixels with CLEAR, which removes the drawing under the
        // stroke.
        if (viewID == eraserButton.getId()) {

            // ── ERASER ───────────────────────────────────────────────────
            eraserMode = true;
            drawingView.set_color_paint( Color.TRANSPARENT);
            drawingView.setXfermode_paint(new PorterDuffXfermode( PorterDuff.Mode.CLEAR));
            SharedMediaPlayerHolder.playSound(view, R.raw.reset_image);

            // Deselect the previously active flat item
            for (int i = 0; i < (steps.get(0)).items.size(); i++) {
                ImageEntry e = (ImageEntry)(steps.get(0)).items.get(i);
                if (e.selected == 1) {
                    e.selected = 0;
                    colorAdapter.notifyItemChanged(i);
                    break;
                }
            }
            // Clear the eraser padding
            int padding = 0;
            view.setPadding(0, 0,padding , 0);
            // The view bounces only while the palette is visible. Both returns skip the shared
            // bounce and sound at the end of onClick, because the reset sound has already played.
            if (colorRecycler.getVisibility() == View.GONE) {
                return;
            }
            SharedMediaPlayerHolder.bounce(view);
            return;

        } else if (viewID == saveButton.getId() && saveButton.isActivated()) {

            SharedMediaPlayerHolder.bounce(view);

            SharedMediaPlayerHolder.playSound(view, R.raw.play_effect_next);
            // From API 22 through 32, a missing permission opens a two-choice dialog and a granted
            // one goes through requestStoragePermission; other levels, including 33 and above,
            // save directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    View dialog = LayoutInflater.from(this).inflate(R.layout.popup_setting_account, contentRoot, false);
                    Dialog d = new Dialog(this);
                    // Half the width, and the height minus its floored half: a 1080×1921 px screen
                    // gives 540×961.
                    int height = this.getResources().getDisplayMetrics().heightPixels;
                    int width = this.getResources().getDisplayMetrics().widthPixels;
                    d.setContentView(dialog, new ViewGroup.LayoutParams(width /2,
                            height - height / 2));
                    TextView physics = dialog.findViewById(R.id.physics);
                    TextView chemistry = dialog.findViewById(R.id.chemistry);


                    physics.setOnClickListener(new DialogClickListener(this, d, 0));
                    chemistry.setOnClickListener(new DialogClickListener(this, d, 1));

                    d.show();

                } else {
                    requestStoragePermission();
                }

            } else {
                saveDrawing();
            }
            // Returning here keeps the bounce and sound at the end from playing a second time.
            return;
        } else if (viewID == clearButton.getId()) {

            // ── RESET ─────────────────────────────────────────────────────
            // Clear undo bitmaps before resetting
            if (drawingView.undoStack != null) {
                // Each stored bitmap's native memory is released before the states are dropped.
                for (int i = 0; i < drawingView.undoStack.size(); i++) {
                    if (((DrawState) drawingView.undoStack.get(i)).bitmap != null) {
                        ((DrawState) drawingView.undoStack.get(i)).bitmap.recycle();
                        ((DrawState) drawingView.undoStack.get(i)).bitmap = null;
                    }
                }
                drawingView.undoStack.clear();
            }
            // Clear user drawing from canvas
            drawingView.clearCanvas();
            drawingView.setIs_click_clear_photo(true);
            // Undo is dimmed and disabled because the stack is now empty.
            undoButton.setAlpha(0.6f);
            undoButton.setEnabled(false);
            // Status 1 marks a saved drawing. Its image file and database row are deleted, and the
            // progress goes back to status 0 with no path and sort order 0.
            if (levelProgress.status == 1) {
                ImageStorage.deleteImage(levelProgress.getPhotoPath());
                AppDatabase.getInstance(this).drawingDao().delete(levelProgress, this);
                levelProgress.status = 0;
                levelProgress.setSortOrder(0);
                levelProgress.setPhotoPath(null);
            }

        } else if (viewID == undoButton.getId()) {

            // ── UNDO ──────────────────────────────────────────────────────
            // Drop the last action, then redraw the background and the remaining actions
            ArrayList list = drawingView.undoStack;
            // An empty stack leaves the canvas unchanged, though the tap still gets the bounce and
            // sound at the end.
            if (list.size() > 0) {
                // With one state left, the removal below empties the stack, so the undo view is
                // dimmed and disabled ahead of time.
                if (list.size() == 1) {
                    View undoView = drawingView.undoView;
                    if (undoView != null) {
                        undoView.setAlpha(0.6f);
                        drawingView.undoView.setEnabled(false);
                    }
                }
                if (((DrawState) list.get(list.size() - 1)).bitmap != null) {
                    ((DrawState) list.get(list.size() - 1)).bitmap.recycle();
                    ((DrawState) list.get(list.size() - 1)).bitmap = null;
                }
                // The last state is removed; the canvas is then rebuilt from scratch, because
                // strokes can't be taken off one by one.
                list.remove(list.size() - 1);
                drawingView.clearCanvas();
                // Only a completed level gets its base bitmap back under the replayed strokes;
                // otherwise replay starts on a blank canvas.
                if (drawingView.levelSaveGame.completed) {
                    Bitmap background = drawingView.baseBitmap;
                    if (background != null) {
                        drawingView.drawingCanvas.drawBitmap(background, 0.0f, 0.0f, null);
                    }
                }
                // States replay oldest first, so later strokes land on top as they did when first
                // drawn.
                for (int i = 0; i < list.size(); i++) {
                    DrawState action = (DrawState) list.get(i);
                    // strokeColor 1 marks a state limited to the outline path. save and restore
                    // scope the clip to that one state, so later states are not cut off.
                    if (action.strokeColor == 1) {
                        drawingView.drawingCanvas.save();
                        // The clip path is rebuilt from the state's padding and the view's current
                        // offsets and scales.
                        drawingView.drawingCanvas.clipPath(drawingView.pathStroke.getPath(action.padding, drawingView.pathOffsetX, drawingView.pathOffsetY, drawingView.pathScaleX, drawingView.pathScaleY));
                        Bitmap bitmap = action.bitmap;
                        if (bitmap != null) {
                            drawingView.drawingCanvas.drawBitmap(bitmap, action.offsetX, action.offsetY, null);
                        } else {
                            // A shadow paint, when present, is drawn first so that the main paint
                            // lands over it.
                            if (action.shadowPaint != null) {
                                drawingView.drawingCanvas.drawPath(action.path, action.shadowPaint);
                            }
                            drawingView.drawingCanvas.drawPath(action.path, action.paint);
                        }
                        drawingView.drawingCanvas.restore();
                    } else {
                        Bitmap bitmap = action.bitmap;
                        if (bitmap != null) {
                            drawingView.drawingCanvas.drawBitmap(bitmap, action.offsetX, action.offsetY, null);
                        } else {
                            Paint outlinePaint = action.shadowPaint;
                            if (outlinePaint != null) {
                                drawingView.drawingCanvas.drawPath(action.path, outlinePaint);
                            }
                            drawingView.drawingCanvas.drawPath(action.path, action.paint);
                        }
                    }
                }
                // Redraws the view from the rebuilt canvas.
                drawingView.invalidate();
            }

        } else {
            if (viewID == homeButton.getId()) {

                SharedMediaPlayerHolder.playSound(view, R.raw.next_screen);
                // Marks the exit as deliberate, so onStop skips pausing the music while the
                // interstitial shows.
                loaded = true;
                ScreenHelpers.showInterstitial(this,
                        new ShareCallback(this, 4));
            }

            // The home button and any unknown ids return here and skip the shared bounce and
            // sound.
            return;
        }
        // Reached only after the clear and undo branches.
        SharedMediaPlayerHolder.bounce(view);
        SharedMediaPlayerHolder.playSound(view, R.raw.play_effect_next);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.body_drawing_sky);
        adContainer = findViewById(R.id.rowphoto);
        drawingContainer = findViewById(R.id.layout_content_drawing);
        pageLayout = findViewById(R.id.relativeLayout6);
        homeButton = findViewById(R.id.buttonhome);
        homeButton.setOnClickListener(this);


        ColoringHelper.loadCenterCrop(R.drawable.icon_home, (GlideRequestManager) Glide.with(this)).into(homeButton);


        sidePanel = findViewById(R.id.linearLayoutSide);
        footer = findViewById(R.id.footer);

        colorRecycler = findViewById(R.id.recyclerViewcolor);
        clearButton = findViewById(R.id.imageButtonpenegarse);
        saveButton = findViewById(R.id.imageButton4);
        undoButton = findViewById(R.id.imageButtonrestore);

        saveButton.setActivated(true);
        eraserButton = findViewById(R.id.imageViewEraser);

        contentRoot = pageLayout;
        ScreenHelpers.loadInterstitial(this);

        ImageView rootView = findViewById(R.id.androidBanner);

        levelProgress = new LevelProgress();

        // Built in code with the shared levelProgress, then added at index 0 of drawingContainer
        // so it is drawn beneath the container's other children.
        drawingView = new DrawingView(this, levelProgress);
        drawingView.setUndo(undoButton);
        // Reset the drawing mode and use a stroke paint
        drawingView.drawingMode = 0;
        Paint paint = drawingView.strokePaint;
        drawingView.clipMode = 0;
        drawingView.selectedIndex = 0;
        paint.setStyle(Paint.Style.STROKE);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);


        // Undo starts dimmed and disabled because nothing has been drawn yet.
        undoButton.setAlpha(0.6f);
        undoButton.setEnabled(false);
        drawingContainer.addView(drawingView, 0);


        // Glide delivers the bitmap to ImageLoadCallback asynchronously, so it can arrive after
        // onCreate has returned.
        RequestBuilder bitmapRequest = ((GlideRequestManager) Glide.with(this)).asBitmap().load(levelProgress.pictureResId).dontAnimate();
        bitmapRequest.into(new ImageLoadCallback(this, rootView, rootView, 0));

        colorRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Without an item animator, notifyItemChanged from the eraser redraws a row without the
        // default change animation.
        colorRecycler.setItemAnimator(null);
        colorRecycler.clearAnimation();
        colorRecycler.setAnimation(null);
        float scale = this.getResources().getDisplayMetrics().density;
        //----------Data-------------

        Object sharedValue = SharedState.value;
        colorEntries = new ArrayList();
        steps = new ArrayList();
        // Placeholders keep the list four long; index 0 is replaced by drawingEntry below.
        steps.add(new AnimationStep());
        steps.add(new AnimationStep());
        steps.add(new AnimationStep());
        steps.add(new AnimationStep());
        AnimationStep drawingEntry = new AnimationStep();


        // 17 colors, with COLOR_IDS holding one shape drawable per color at the same index.
        final String[] COLOR_HEX = {"#ec1d25",  "#f8ac37",  "#ffd113",  "#fbec1d",  "#049348",  "#39b54a",  "#29abe2" , "#57c7f3", "#2075b9", "#67308f",  "#9e2062", "#e80a8a", "#a87c51", "#8a5e3b", "#d1d4d4",  "#929497", "#000000"};
        final int[]    COLOR_IDS = {
                R.drawable.shape1,
                R.drawable.shape2,
                R.drawable.shape3,
                R.drawable.shape4,
                R.drawable.shape5,
                R.drawable.shape6,
                R.drawable.shape7,
                R.drawable.shape8,
                R.drawable.shape9,
                R.drawable.shape10,
                R.drawable.shape11,
                R.drawable.shape12,
                R.drawable.shape13,
                R.drawable.shape14,
                R.drawable.shape15,
                R.drawable.shape16,
                R.drawable.shape17
        };

        paletteItems = new ArrayList<>();
        // Builds entries for indices 1 through 15 only, so the palette offers 15 colors and leaves
        // out the first and last of the 17.
        for (int i = 1; i < 16; i++) {
            ImageEntry entry = new ImageEntry();
            entry.colorHex = COLOR_HEX[i];



            if(i<17){ entry.resId = COLOR_IDS[i];}
                else { entry.resId = COLOR_IDS[0];}

                // The first entry added, color index 1, starts selected: the paint takes that
                // color, and selectedIndex and sizeIndex are both set to 1.
                if (i == 1) {
                    entry.selected = 1;
                    drawingEntry.selectedIndex = i;
                    drawingEntry.sizeIndex = i;
                    drawingView.set_color_paint(Color.parseColor(COLOR_HEX[i]));
                }
                colorEntries.add(entry);

        }
        // Mode 0 sends applyPaintSettings down its color branch; drawingEntry then takes the
        // placeholder's place at index 0.
        drawingEntry.mode = 0;
        drawingEntry.items = colorEntries;
        steps.set(0, drawingEntry);

        // The adapter list holds the same ImageEntry objects as steps.get(0).items, so changes
        // to selected show through either list.
        paletteItems.addAll((steps.get(0)).items);

        colorAdapter = new MediaAdapter(paletteItems, (GlideRequestManager) Glide.with(this), this);
        int spacingtoolimage = getResources().getDimensionPixelSize(R.dimen.x20);

        // Adds a spacing of x20 through GridSpacingDecoration, whose arguments are 0, the spacing
        // and 0.
        colorRecycler.addItemDecoration(new GridSpacingDecoration(0, spacingtoolimage, 0));
        colorRecycler.setAdapter(colorAdapter);

        ColoringHelper.loadCenterCrop(R.drawable.icon_eraser, (GlideRequestManager) Glide.with(this)).into(eraserButton);
        ColoringHelper.loadCenterCrop(R.drawable.icon_save_new, (GlideRequestManager) Glide.with(this)).into(saveButton);
        ColoringHelper.loadCenterCrop(R.drawable.icon_undo_new, (GlideRequestManager) Glide.with(this)).into(undoButton);
        ColoringHelper.loadCenterCrop(R.drawable.ic_drawing_drawing_v2_drawing_tools_clear_btn, (GlideRequestManager) Glide.with(this)).into(clearButton);


        // Palette rows report to onItemClick through the adapter; these four buttons go to
        // onClick.
        eraserButton.setOnClickListener(this);

        undoButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);


    }

    @Override
    public final void onDestroy() {
        ViewHelpers.destroyBanner(adContainer);
        // Releases the bitmap held by every undo state and then the main drawing bitmap, before
        // super.onDestroy.
        if (drawingView.undoStack != null) {
            for (int i = 0; i < drawingView.undoStack.size(); i++) {
                if (((DrawState) drawingView.undoStack.get(i)).bitmap != null) {
                    ((DrawState) drawingView.undoStack.get(i)).bitmap.recycle();
                    ((DrawState) drawingView.undoStack.get(i)).bitmap = null;
                }
            }
        }
        if (drawingView.drawingBitmap != null) {
            drawingView.drawingBitmap.recycle();
            drawingView.drawingBitmap = null;
        }
        SoundPoolManager.getInstance();
        // The sound pool is released here and also in onStop.
        SoundPoolManager.releaseSoundPool();
        super.onDestroy();
    }


    @Override
    public final void onPause() {
        ViewHelpers.pauseBanner(adContainer);
        SoundManager.getInstance().releasePlayerWithCode();
        super.onPause();
    }

    @Override
    public final void onStop() {
        // The music keeps playing when loaded is true, that is, after the home button has started
        // the interstitial.
        if (!loaded) {
            SoundPlayerBase.pause();
        }

        SoundPoolManager.getInstance();
        SoundPoolManager.releaseSoundPool();

        super.onStop();
    }

    @Override
    public final void onRestart() {
        SoundPlayerBase.resume();
        // Clears the flag so that a later stop pauses the music again.
        loaded = false;
        super.onRestart();
    }

    @Override
    public final void onResume() {
        // Unlike onRestart, this neither clears loaded nor resumes the music; it only resumes the
        // banner.
        super.onResume();
        ViewHelpers.resumeBanner(adContainer);
    }


}
