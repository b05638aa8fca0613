/*
 * Builds and drives a drawing screen. onCreateView inflates the layout, adds a ColoringView as the
 * first child of the drawing container, loads the background picture and button images through
 * Glide, and seeds the pen palette; onViewCreated then routes every button to onClick. Four tool
 * states (pen, brush, texture, icon) live in toolStates, indexed by selectedTool, and each holds
 * its palette entries, chosen entry, size index and mode; the brush, texture and icon palettes are
 * built on the first tap of their button. Choosing a palette entry goes through onItemClick to
 * showSizePopup and then selectSize, which pushes colour, shader, texture or stamp settings into
 * the ColoringView. The eraser is tracked by eraseMode instead of a tool state.
 */
package app.coloring.ui;

import androidx.core.content.ContextCompat;

import androidx.core.widget.ImageViewCompat;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.content.pm.PackageManager;
import android.view.Gravity;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.baby.games.coloring.book.kids.Static_Int_All;
import com.prisavan.baby.games.coloring.book.kids.R;

import ui.view.ActionCallback;

import app.media.GridSpacingDecoration;
import app.coloring.ColoringHelper;
import app.drawing.ColoringView;
import app.progress.LevelProgress;
import adapter.MediaAdapter;
import tools.AnimationStep;
import tools.ImageEntry;
import app.slide.BackgroundTarget;
import callbacks.ImageLoadListener;
import cache.ImageCache;
import app.view.Screen;
import storage.ImageStorage;
import database.AppDatabase;
import app.freedrawing.ImageLoadTarget;
import listeners.ClickListener;
import com.bumptech.glide.Glide;
import app.media.GlideRequestManager;
import app.result.ResultCallback;
import app.library.ComponentHandler;
import app.sizing.ToolListLayoutTask;
import app.preview.PreviewTarget;
import app.ads.DispatchTask;
import app.effects.ClickEffects;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.prisavan.baby.games.coloring.book.kids.ScreenHelpers;

/**
 * Drawing screen: hosts the drawing canvas with pen, brush, texture, icon and
 * eraser tools, undo, clearing and saving of the picture.
 */
public class DrawingFragment extends Fragment implements View.OnClickListener, ClickListener {

    // ==========================================
    // 1. INTERNAL HELPERS & STATE MANAGEMENT
    // ==========================================
    
    public final String stateKey;
    /**
     * Filled in onCreateView in the order pen, brush, texture, icon, eraser. highlightButton
     * passes the position in this list to ImageLoadTarget, so the order matters.
     */
    public final ArrayList<ImageView> toolButtons = new ArrayList<>(4);
    /**
     * Set once in the constructor, because the activity-result API requires registration before
     * the fragment is created. checkStoragePermission uses it to request WRITE_EXTERNAL_STORAGE,
     * and the result goes to the ResultCallback given here.
     */
    public final ActivityResultLauncher<String> permissionLauncher;

    // ==========================================
    // 2. UI VIEW REFERENCES
    // ==========================================
    
    public ImageView clearButton;
    /**
     * Capture button. Its activated flag gates its click branch and is cleared on each accepted
     * tap.
     */
    public ImageView photoButton;
    public ImageView eraserButton;
    public ImageView undoButton;
    /**
     * Save button. Like the capture button, it only responds while activated, and saveDrawing
     * deactivates it before a save starts.
     */
    public ImageView saveButton;
    public ImageView iconButton;
    public ConstraintLayout rootLayout;
    /**
     * Created on the first showSizePopup call and reused afterwards. onPause dismisses it if it is
     * showing.
     */
    public PopupWindow sizePopup;
    /**
     * The parent passed to onCreateView, kept as the inflation parent for the permission prompt
     * layout.
     */
    public ViewGroup container;
    /**
     * Tool bar holder. Its left edge is where the tool list slides to and from, and its size fixes
     * the popup size when the popup is created.
     */
    public ViewGroup toolsContainer;
    public ImageView penButton;
    public ImageView brushButton;
    public ImageView textureButton;
    public ImageView modeButton;
    /**
     * Vertical palette list. It is shown, hidden and slid sideways by slideToolList and by the
     * eraser branch of onClick.
     */
    public RecyclerView toolList;
    /**
     * Holds the ColoringView at child index 0 and is the view whose drawing cache is rebuilt
     * before a save.
     */
    public FrameLayout drawingContainer;

    /**
     * Hidden at start and shown while a save, capture or undo is in progress.
     */
    public ProgressBar progressBar;

    // ==========================================
    // 3. ENGINE & BUSINESS LOGIC COMPONENTS
    // ==========================================
    
    public MediaAdapter toolAdapter;
    /**
     * Four slots indexed by selectedTool: 0 pen, 1 brush, 2 texture, 3 icon. In each populated
     * slot the mode equals its index, so selectSize and onItemClick can switch on mode.
     */
    public ArrayList<AnimationStep> toolStates;
    /**
     * Index into toolStates, in the range 0 to 3. It keeps pointing at the last tool while the
     * eraser is active.
     */
    public int selectedTool;
    /**
     * Cleared while undo runs; every tool button except the mode button checks it.
     */
    public boolean clickable = true;
    /**
     * Set true by the eraser and cleared by slideToolList and by picking a pen entry. While true,
     * showSizePopup anchors to the tool bar and selectSize applies clearing paint instead of tool
     * settings.
     */
    public boolean eraseMode = false;
    /**
     * Created in onCreateView. onDestroy recycles its bitmaps, so it must not draw after that.
     */
    public ColoringView drawingView;
    /**
     * Only one slide runs at a time; each new slide first removes the listeners of the previous
     * animator and cancels it.
     */
    public ObjectAnimator slideAnimator;
    /**
     * Copy of the pen entries handed to the adapter at creation. Later palettes reach the adapter
     * through replaceItems, not through this list.
     */
    public ArrayList<ImageEntry> currentItems;
    /**
     * Single thread, so queued undo work runs one task at a time. Shut down in onDestroy.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper so background results can touch views. onDestroy removes all of its
     * pending callbacks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Screen imageLoader;
    public ImageCache imageCache;
    /**
     * Read from the id_position argument. It stays 0 when there are no arguments.
     */
    public int idPosition;
    /**
     * Picture record for this screen. It supplies the background resource and the constructor
     * argument for ColoringView, and the clear action resets it.
     */
    public LevelProgress progressDetails;
    /**
     * Takes only the values 0 and 2. Any nonzero value is switched back to 0 by the mode button.
     */
    public int modeState = 0;
    /**
     * Pen palette entries, filled in onCreateView with 17 colours, entry 1 preselected.
     */
    public ArrayList<ImageEntry> penItems;
    /**
     * Empty until the brush button is first tapped. It then holds 18 entries.
     */
    public ArrayList<ImageEntry> brushItems;
    public ArrayList<ImageEntry> textureItems;
    public ArrayList<ImageEntry> iconItems;

    /**
     * The fragment manager re-creates fragments through this public no-argument constructor.
     */
    public

    DrawingFragment() {
        this.stateKey = "drawing_shape";
        // The request code passed to ResultCallback is kept as given.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallback(this, 17));
    }

        /**
         * The four size swatches are looked up from the popup layout on the first showSizePopup
         * call. Both popup branches share them.
         */
        public ImageView swatchOne = null;
        public ImageView swatchTwo = null;
        public ImageView swatchThree = null;
        public ImageView swatchFour = null;
        /**
         * Written only on the erase path of selectSize, where it becomes the pen size index for
         * the eraser.
         */
        public int selectedSwatch = 0;

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
            // Inflated without attaching; the fragment manager attaches the returned root.
            View root = inflater.inflate(R.layout.fragment_drawing_v2, container, false);

            this.drawingContainer = root.findViewById(R.id.frame_drawing_container);
            this.modeButton = root.findViewById(R.id.btn_fill_mode);
            this.rootLayout = root.findViewById(R.id.layout_main_drawing);
            this.penButton = root.findViewById(R.id.btn_tool_pen);
            this.brushButton = root.findViewById(R.id.btn_tool_brush);
            this.textureButton = root.findViewById(R.id.btn_tool_fireworks_patterns);
            this.iconButton = root.findViewById(R.id.btn_tool_icons);
            this.clearButton = root.findViewById(R.id.btn_clear);
            this.saveButton = root.findViewById(R.id.btn_save);
            this.photoButton = root.findViewById(R.id.btn_capture);
            this.undoButton = root.findViewById(R.id.btn_finish);

            // The capture and save buttons only react while activated, so they start enabled here.
            this.photoButton.setActivated(true);
            this.saveButton.setActivated(true);

            this.eraserButton = root.findViewById(R.id.btn_eraser);

            this.container = container;

            // Both values are read only when getArguments() is non-null; otherwise id_position stays 0.
            if (this.getArguments() != null) {
                this.idPosition = this.getArguments().getInt("id_position", 0);
                this.progressDetails = (LevelProgress) this.getArguments().getSerializable("progress_details");
            }

            ImageView drawingBackground = root.findViewById(R.id.background_drawing);

            // The drawing view is built with the picture record and the undo button, so it can
            // change the undo button itself. Drawing mode 0 matches modeState 0 and the brush icon
            // loaded on the mode button.
            this.drawingView = new ColoringView(this.getActivity(), this.progressDetails);
            this.drawingView.setUndo(this.undoButton);
            this.drawingView.setDrawingMode(0);
            this.drawingView.setDrawingListener(new ComponentHandler(this, 12));

            this.progressBar = root.findViewById(R.id.progress_loading_colored);
            this.progressBar.setVisibility(View.GONE);

            // Undo starts dimmed and disabled; the clear action puts it back into this same
            // state.
            this.undoButton.setAlpha(0.6f);
            this.undoButton.setEnabled(false);
            // Index 0 puts the canvas below any other children of the container.
            this.drawingContainer.addView(drawingView, 0);

            // The picture resource is loaded as a bitmap without animation into a PreviewTarget
            // that gets the background image view.
            com.bumptech.glide.RequestBuilder backgroundRequest = ((GlideRequestManager) Glide.with(this)).asBitmap()
                    .load(this.progressDetails.pictureResId).dontAnimate();
            backgroundRequest.into(new PreviewTarget(this, drawingBackground, drawingBackground, 2));

            this.toolList = root.findViewById(R.id.rv_options);
            this.toolList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            this.toolList.setItemAnimator(null);
            this.toolList.clearAnimation();
            this.toolList.setAnimation(null);
            // Converts 20 dp to pixels. For example, density 2.0 gives 40 px and density 1.5 gives
            // 30 px, truncated by the int cast.
            int itemSizePixel = (int) (20 * this.getResources().getDisplayMetrics().density);
            // Posted so the layout task runs after the list has been measured.
            this.toolList.post(new ToolListLayoutTask(itemSizePixel, 12, this));

            this.penItems = new ArrayList();
            this.brushItems = new ArrayList();
            this.textureItems = new ArrayList();
            this.iconItems = new ArrayList();

            // Four placeholder states are added first, because ArrayList.set only works on an
            // index below the current size. The pen, brush, texture and icon clicks later replace
            // slots 0 to 3.
            this.toolStates = new ArrayList();
            this.toolStates.add(new AnimationStep());
            this.toolStates.add(new AnimationStep());
            this.toolStates.add(new AnimationStep());
            this.toolStates.add(new AnimationStep());

            AnimationStep penState = new AnimationStep();

            // Each of the 17 hex strings pairs with the drawable at the same index in
            // backgroundIds.
            String[] hexValues = {"#ec1d25", "#f8ac37", "#ffd113", "#fbec1d", "#049348", "#39b54a", "#29abe2",
                    "#57c7f3", "#2075b9", "#67308f", "#9e2062", "#e80a8a", "#a87c51", "#8a5e3b", "#d1d4d4", "#929497",
                    "#000000"};

            int[] backgroundIds = {R.drawable.pen_color_1, R.drawable.pen_color_2, R.drawable.pen_color_3,
                    R.drawable.pen_color_4, R.drawable.pen_color_5, R.drawable.pen_color_6, R.drawable.pen_color_7,
                    R.drawable.pen_color_8, R.drawable.pen_color_9, R.drawable.pen_color_10, R.drawable.pen_color_11,
                    R.drawable.pen_color_12, R.drawable.pen_color_13, R.drawable.pen_color_14, R.drawable.pen_color_15,
                    R.drawable.pen_color_16, R.drawable.pen_color_17};

            this.currentItems = new ArrayList();

            // With both arrays at 17 entries, the fallback to backgroundIds[0] is not reached.
            // Entry 1 is marked selected, becomes both the chosen index and the size index, and
            // its colour goes straight into the paint.
            for (int i = 0; i < hexValues.length; i++) {
                ImageEntry codeItem = new ImageEntry();
                codeItem.colorHex = hexValues[i];
                codeItem.resId = (i < backgroundIds.length) ? backgroundIds[i] : backgroundIds[0];

                if (i == 1) {
                    codeItem.selected = 1;
                    penState.selectedIndex = i;
                    penState.sizeIndex = i;
                    drawingView.set_color_paint(Color.parseColor(codeItem.colorHex));
                }
                penItems.add(codeItem);
            }

            // Mode 0 marks this slot as the pen for the switch in selectSize and the kind check in
            // onItemClick.
            penState.mode = 0;
            penState.items = penItems;
            this.toolStates.set(0, penState);

            // The adapter gets a separate list, so swapping its contents later does not change
            // penItems.
            this.currentItems.addAll(this.toolStates.get(0).items);

            this.toolAdapter = new MediaAdapter(this.currentItems, ((GlideRequestManager) Glide.with(this)), this);
            int spacingPixel = this.getResources().getDimensionPixelSize(R.dimen.palette_column_offset);
            // Adds spacing from palette_column_offset as the second argument, with zeros for the
            // other two.
            this.toolList.addItemDecoration(new GridSpacingDecoration(0, spacingPixel, 0));
            this.toolList.setAdapter(this.toolAdapter);

            this.toolsContainer = root.findViewById(R.id.layout_tools_container);
            // The tool bar background is loaded as a drawable and handed to ImageLoadListener
            // together with the container.
            com.bumptech.glide.RequestBuilder containerRequest = ((GlideRequestManager) Glide.with(this)).asDrawable().load(R.drawable.toolbar_list_bg).dontAnimate();
            containerRequest.into(new ImageLoadListener(this, this.toolsContainer, 4));

            ColoringHelper.loadCenterCrop(R.drawable.mode_brush, ((GlideRequestManager) Glide.with(this))).into(this.modeButton);
            ColoringHelper.loadCenterCrop(R.drawable.sticker_selector_pen, ((GlideRequestManager) Glide.with(this))).into(this.penButton);
            ColoringHelper.loadCenterCrop(R.drawable.sticker_selector_paintbrush, ((GlideRequestManager) Glide.with(this))).into(this.brushButton);
            ColoringHelper.loadCenterCrop(R.drawable.pattern_1, ((GlideRequestManager) Glide.with(this))).into(this.textureButton);
            ColoringHelper.loadCenterCrop(R.drawable.icon_drawing_tools_eraser, ((GlideRequestManager) Glide.with(this))).into(this.eraserButton);
            ColoringHelper.loadCenterCrop(R.drawable.sticker_selector_photo, ((GlideRequestManager) Glide.with(this))).into(this.photoButton);
            ColoringHelper.loadCenterCrop(R.drawable.ic_drawing_drawing_v2_drawing_tools_saver_btn, ((GlideRequestManager) Glide.with(this))).into(this.saveButton);
            ColoringHelper.loadCenterCrop(R.drawable.ic_drawing_drawing_v2_drawing_tools_finish_btn, ((GlideRequestManager) Glide.with(this))).into(this.undoButton);
            ColoringHelper.loadCenterCrop(R.drawable.ic_drawing_drawing_v2_drawing_tools_clear_btn, ((GlideRequestManager) Glide.with(this))).into(this.clearButton);

            // Posted so the task on the pen button runs after the button has been laid out. The
            // pen is the one tool button that gets no default background below.
            penButton.post(new DispatchTask(this, 22));

            brushButton.setBackgroundResource(R.drawable.drawing_active_tool_btn_default);
            textureButton.setBackgroundResource(R.drawable.drawing_active_tool_btn_default);
            iconButton.setBackgroundResource(R.drawable.drawing_active_tool_btn_default);
            eraserButton.setBackgroundResource(R.drawable.drawing_active_tool_btn_default);

            // Each tool button is tinted with color_padding_view in MULTIPLY mode, so the tint
            // darkens the loaded image instead of replacing it.
            ImageViewCompat.setImageTintList(penButton, ColorStateList.valueOf(getResources().getColor(R.color.color_padding_view)));
            ImageViewCompat.setImageTintMode(penButton, PorterDuff.Mode.MULTIPLY);

            ImageViewCompat.setImageTintList(brushButton, ColorStateList.valueOf(getResources().getColor(R.color.color_padding_view)));
            ImageViewCompat.setImageTintMode(brushButton, PorterDuff.Mode.MULTIPLY);

            ImageViewCompat.setImageTintList(textureButton, ColorStateList.valueOf(getResources().getColor(R.color.color_padding_view)));
            ImageViewCompat.setImageTintMode(textureButton, PorterDuff.Mode.MULTIPLY);

            ImageViewCompat.setImageTintList(iconButton, ColorStateList.valueOf(getResources().getColor(R.color.color_padding_view)));
            ImageViewCompat.setImageTintMode(iconButton, PorterDuff.Mode.MULTIPLY);

            ImageViewCompat.setImageTintList(eraserButton, ColorStateList.valueOf(getResources().getColor(R.color.color_padding_view)));
            ImageViewCompat.setImageTintMode(eraserButton, PorterDuff.Mode.MULTIPLY);

            // Filled after all button fields are set, so highlightButton can compare IDs against
            // real views.
            this.toolButtons.add(penButton);
            this.toolButtons.add(brushButton);
            this.toolButtons.add(textureButton);
            this.toolButtons.add(iconButton);
            this.toolButtons.add(eraserButton);

            return root;
        }

        @Override
        public final void onDestroy() {
            // removeCallbacksAndMessages(null) drops every pending runnable, so no posted undo
            // result touches views after destroy.
            if (this.handler != null) {
                this.handler.removeCallbacksAndMessages(null);
            }

            // shutdown stops new tasks from being accepted but lets a task that is already queued
            // finish.
            if (this.executor != null) {
                this.executor.shutdown();
            }

            if (this.imageLoader != null) {
                this.imageLoader.release();
            }
            // Free the bitmaps held by the drawing view
            if (this.drawingView != null) {
                ColoringView dv = this.drawingView;

                if (dv.strokes != null) {
                    for (int i = 0; i < dv.strokes.size(); i++) {
                        if (dv.strokes.get(i).bitmap != null) {
                            dv.strokes.get(i).bitmap.recycle();
                            dv.strokes.get(i).bitmap = null;
                        }
                    }
                }

                if (dv.baseBitmap != null) {
                    dv.baseBitmap.recycle();
                    dv.baseBitmap = null;
                }
                if (dv.originalBitmap != null) {
                    dv.originalBitmap.recycle();
                    dv.originalBitmap = null;
                }
                if (dv.scaledBitmap != null) {
                    dv.scaledBitmap.recycle();
                    dv.scaledBitmap = null;
                }
            }

            super.onDestroy();
        }

        @Override
        public final void onDestroyView() {
            super.onDestroyView();
        }

        @Override
        public final void onPause() {
            // A popup still showing would stay attached to the window while the fragment is
            // paused.
            if (this.sizePopup != null && this.sizePopup.isShowing()) {
                this.sizePopup.dismiss();
            }
            // Runs only when both the cache and the loader exist.
            if (this.imageCache != null) {
                if (imageLoader != null) {
                    imageLoader.onEnd();
                    imageCache.stop();
                    imageLoader.onEnd();
                    imageCache.finish();
                }
            }
            super.onPause();
        }


        @Override
        public final void onResume() {
            super.onResume();
        }

        @Override
        public final void onStop() {
            super.onStop();
        }

        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {
            // Listeners are set here, after onCreateView has assigned every button field they use.
            this.eraserButton.setOnClickListener(this);
            this.undoButton.setOnClickListener(this);
            this.clearButton.setOnClickListener(this);
            this.saveButton.setOnClickListener(this);
            this.photoButton.setOnClickListener(this);
            this.modeButton.setOnClickListener(this);
            this.penButton.setOnClickListener(this);
            this.brushButton.setOnClickListener(this);
            this.textureButton.setOnClickListener(this);
            this.iconButton.setOnClickListener(this);

            // The selected-toolbar drawable is sized to the two values ScreenHelpers.screenSize
            // returns and delivered to BackgroundTarget.
            com.bumptech.glide.RequestBuilder screenRequest = ((GlideRequestManager) Glide.with(this)).asDrawable().load(R.drawable.toolbar_selected_bg_94)
                    .override(ScreenHelpers.screenSize(this.getActivity())[0], ScreenHelpers.screenSize(this.getActivity())[1]);
            screenRequest.into(new BackgroundTarget(this, 9));
        }

        /**
         * Any tool switch goes through here. It cancels a running slide, leaves eraser mode and
         * resets the paint to black with no transfer mode, so a pen colour only returns once
         * selectSize runs.
         */
        public final void slideToolList() {
            if (this.slideAnimator != null) {
                this.slideAnimator.removeAllListeners();
                this.slideAnimator.cancel();
            }

            this.eraseMode = false;
            this.drawingView.set_color_paint(Color.BLACK);
            this.drawingView.setXfermode_paint(null);

            // When the list is hidden, it is loaded with the chosen tool's entries, scrolled to
            // that tool's chosen entry, made visible and slid from the tool bar's left edge back
            // to its own left edge. Otherwise it slides to the tool bar and, with one reversed
            // repeat, back again.
            if (this.toolList.getVisibility() == View.GONE) {
                this.toolAdapter.replaceItems(this.toolStates.get(this.selectedTool).items);
                this.toolList.scrollToPosition(this.toolStates.get(this.selectedTool).selectedIndex);
                this.toolList.setVisibility(View.VISIBLE);
                this.slideAnimator = ObjectAnimator.ofFloat(this.toolList, "x",
                        this.toolsContainer.getLeft(), this.toolList.getLeft());
            } else {
                this.slideAnimator = ObjectAnimator.ofFloat(this.toolList, "x",
                        this.toolList.getLeft(), this.toolsContainer.getLeft());
                this.slideAnimator.setRepeatCount(1);
                this.slideAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            }

            this.slideAnimator.addListener(new VisibilityAnimatorListener(this, 0));
            this.slideAnimator.start();
        }

        /**
         * The button whose ID matches is reset to full scale, bounced and given the selected
         * circle, sized like the pen button. Every other button in toolButtons gets the default
         * background. An ID that is not in the list, such as the mode button's, just resets all of
         * them.
         */
        public final void highlightButton(int buttonId) {
            for (int i = 0; i < this.toolButtons.size(); i++) {
                if (this.toolButtons.get(i).getId() == buttonId) {
                    this.toolButtons.get(i).setScaleX(1.0f);
                    this.toolButtons.get(i).setScaleY(1.0f);
                    ClickEffects.bounce(this.toolButtons.get(i));

                    com.bumptech.glide.RequestBuilder highlightRequest = ((GlideRequestManager) Glide.with(this)).asDrawable()
                            .load(R.drawable.ic_drawing_workbench_selected_background_circle)
                            .override(this.penButton.getWidth(), this.penButton.getHeight());
                    highlightRequest.into(new ImageLoadTarget(i, 1, this));
                } else {
                    this.toolButtons.get(i).setBackgroundResource(R.drawable.drawing_active_tool_btn_default);
                }
            }
        }

        /**
         * Returns early without an activity. Otherwise it requests the permission through the
         * launcher, or saves at once when it is already granted.
         */
        public final void checkStoragePermission() {
            if (this.getActivity() == null) {
                return;
            }
            if (ContextCompat.checkSelfPermission(this.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // The rationale result is not read; the request is launched in either case.
                ActivityCompat.shouldShowRequestPermissionRationale(this.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE");
                this.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
            } else {
                this.saveDrawing();
            }
        }

        /**
         * A second tap on the brush while it is already the active tool, and not erasing, opens
         * the size popup instead of switching.
         */
        public void drawing_burch_click(View view) {
            if (!this.eraseMode && this.toolStates.get(this.selectedTool).mode == 1) {
                showSizePopup();
            } else {
                this.selectedTool = 1;

                // The palette is built only on the first switch. Indexes 0 to 17 are read from
                // brushIconIds and brushTextureIds, so both arrays need at least 18 entries. Entry
                // 0 is preselected and size index 1 is the starting size.
                if (this.brushItems.isEmpty()) {
                    for (int i = 0; i < 18; i++) {
                        ImageEntry brush = new ImageEntry();
                        brush.resId = Static_Int_All.brushIconIds[i];
                        brush.textureId = Static_Int_All.brushTextureIds[i];
                        brush.kind = 1;
                        if (i == 0) {
                            brush.selected = 1;
                        }
                        this.brushItems.add(brush);
                    }

                    AnimationStep brushState = new AnimationStep();
                    brushState.items = this.brushItems;
                    brushState.selectedIndex = 0;
                    brushState.sizeIndex = 1;
                    brushState.mode = 1;
                    this.toolStates.set(1, brushState);
                }

                slideToolList();
            }
        }

        /**
         * Same toggle as the brush with the test reversed: switch to the icon palette unless it is
         * already the active tool outside eraser mode.
         */
        public void drawing_icon_click(View view) {
            if (this.eraseMode || this.toolStates.get(this.selectedTool).mode != 3) {
                selectedTool = 3;
                // Nine stamp entries from stampIds, with entry 1 and size index 3 preselected.
                // stampIds needs at least nine entries.
                if (this.iconItems.isEmpty()) {
                    for (int i = 0; i < 9; i++) {
                        ImageEntry iconHolder = new ImageEntry();
                        iconHolder.resId = Static_Int_All.stampIds[i];
                        iconHolder.kind = 3;
                        if (i == 1) {
                            iconHolder.selected = 1;
                        }
                        iconItems.add(iconHolder);
                    }
                    AnimationStep iconState = new AnimationStep();
                    iconState.items = iconItems;
                    iconState.selectedIndex = 1;
                    iconState.sizeIndex = 3;
                    iconState.mode = 3;
                    toolStates.set(3, iconState);
                }
                slideToolList();
            } else {
                showSizePopup();
            }
        }

        /**
         * Tapping the pen while it is active and not erasing opens the size popup. Otherwise it
         * switches to slot 0.
         */
        public void drawing_pen_click(View view) {
            if (!this.eraseMode && this.toolStates.get(this.selectedTool).mode == 0) {
                showSizePopup();
            } else {
                this.selectedTool = 0;
                // penItems is filled in onCreateView, so this rebuild only runs if that list has
                // been emptied. It adds entries and sets the colour but does not replace the
                // slot-0 state.
                if (this.penItems.isEmpty()) {
                    String[] hexColors = {"#ec1d25", "#f8ac37", "#ffd113", "#fbec1d", "#049348", "#39b54a", "#29abe2",
                            "#57c7f3", "#2075b9", "#67308f", "#9e2062", "#e80a8a", "#a87c51", "#8a5e3b", "#d1d4d4",
                            "#929497", "#000000"};

                    int[] iconIds = {R.drawable.pen_color_1, R.drawable.pen_color_2, R.drawable.pen_color_3,
                            R.drawable.pen_color_4, R.drawable.pen_color_5, R.drawable.pen_color_6,
                            R.drawable.pen_color_7, R.drawable.pen_color_8, R.drawable.pen_color_9,
                            R.drawable.pen_color_10, R.drawable.pen_color_11, R.drawable.pen_color_12,
                            R.drawable.pen_color_13, R.drawable.pen_color_14, R.drawable.pen_color_15,
                            R.drawable.pen_color_16, R.drawable.pen_color_17};

                    for (int i = 0; i < hexColors.length; i++) {
                        ImageEntry penItem = new ImageEntry();
                        penItem.colorHex = hexColors[i];
                        penItem.resId = i < iconIds.length ? iconIds[i] : iconIds[0];

                        if (i == 1) {
                            penItem.selected = 1;
                            drawingView.set_color_paint(Color.parseColor(penItem.colorHex));
                        }
                        this.penItems.add(penItem);
                    }
                }
                this.slideToolList();
            }
        }

        /**
         * Same toggle as the icon button, for slot 2.
         */
        public void drawing_texture_click(View view) {
            if (this.eraseMode || this.toolStates.get(this.selectedTool).mode != 2) {
                this.selectedTool = 2;
                // Nine texture entries from textureIds, with entry 1 and size index 3 preselected.
                if (this.textureItems.isEmpty()) {
                    for (int i = 0; i < 9; i++) {
                        ImageEntry texHolder = new ImageEntry();
                        texHolder.resId = Static_Int_All.textureIds[i];
                        texHolder.kind = 2;
                        if (i == 1) {
                            texHolder.selected = 1;
                        }
                        this.textureItems.add(texHolder);
                    }
                    AnimationStep texState = new AnimationStep();
                    texState.items = this.textureItems;
                    texState.selectedIndex = 1;
                    texState.sizeIndex = 3;
                    texState.mode = 2;
                    this.toolStates.set(2, texState);
                }
                this.slideToolList();
            } else {
                this.showSizePopup();
            }
        }

        @Override
        public final void onItemClick(int position, Object item) {
            this.drawingView.setXfermode_paint(null);
            int startPadding = this.getResources().getDimensionPixelSize(R.dimen.margin_small_3);
            this.eraserButton.setPadding(0, 0, startPadding, 0);

            if (item instanceof ImageEntry) {
                ImageEntry imgEntry = (ImageEntry) item;
                // Entries whose kind differs from the active tool's mode are ignored. This covers
                // a tap landing on a list that no longer matches selectedTool.
                if (this.toolStates.get(this.selectedTool).mode != imgEntry.kind) {
                    return;
                }
                int type = imgEntry.kind;
                // Each known kind marks the entry selected, stores its position as the tool's
                // chosen index and, except for stamps, shows the entry on the tool button. Brush
                // and texture set the paint to black first. Any kind other than 0 to 3 returns
                // before the popup.
                if (type == 0) {
                    this.eraseMode = false;
                    // For the pen only the chosen index is stored here. The colour itself is
                    // applied from that index by selectSize.
                    this.toolStates.get(this.selectedTool).selectedIndex = position;
                    ColoringHelper.loadCenterCrop(imgEntry.resId, ((GlideRequestManager) Glide.with(this))).into(this.penButton);
                    imgEntry.selected = 1;
                } else if (type == 1) {
                    imgEntry.selected = 1;
                    this.drawingView.set_color_paint(Color.BLACK);
                    this.toolStates.get(this.selectedTool).selectedIndex = position;
                    ColoringHelper.loadCenterCrop(imgEntry.resId, ((GlideRequestManager) Glide.with(this))).into(this.brushButton);
                } else if (type == 2) {
                    imgEntry.selected = 1;
                    this.drawingView.set_color_paint(Color.BLACK);
                    ColoringHelper.loadCenterCrop(imgEntry.resId, ((GlideRequestManager) Glide.with(this))).into(this.textureButton);
                    this.toolStates.get(this.selectedTool).selectedIndex = position;
                } else if (type == 3) {
                    imgEntry.selected = 1;
                    this.toolStates.get(this.selectedTool).selectedIndex = position;
                } else {
                    return;
                }
                // Opening the popup runs selectSize, which applies the newly chosen entry.
                this.showSizePopup();
            }
        }

        /**
         * The first call creates the popup at the tool bar's current size and wires the swatches.
         * Later calls only show it again. In eraser mode it opens left of the tool bar; otherwise
         * it opens left of the tool list, for example at x = 600 for a list at left 900 and a
         * popup width of 300.
         */
        public final void showSizePopup() {
            if (this.sizePopup == null) {
                this.sizePopup = new PopupWindow();
                View colorPickerView = LayoutInflater.from(this.getActivity()).inflate(R.layout.popup_tool_config, this.toolsContainer, false);
                // Height and width are taken once, so later changes in the tool bar's size do not
                // resize the popup.
                this.sizePopup.setHeight(this.toolsContainer.getHeight());
                this.sizePopup.setWidth(this.toolsContainer.getWidth());
                this.sizePopup.setContentView(colorPickerView);
                this.sizePopup.setOutsideTouchable(true);

                this.swatchOne = colorPickerView.findViewById(R.id.img_first);
                this.swatchTwo = colorPickerView.findViewById(R.id.img_second);
                this.swatchThree = colorPickerView.findViewById(R.id.img_third);
                this.swatchFour = colorPickerView.findViewById(R.id.img_fourth);

                if (this.eraseMode) {
                    sizePopup.showAtLocation(this.toolsContainer, Gravity.NO_GRAVITY, this.toolsContainer.getLeft() - sizePopup.getWidth(),
                            this.toolsContainer.getTop());
                } else {
                    sizePopup.showAtLocation(this.toolsContainer, Gravity.NO_GRAVITY, this.toolList.getLeft() - sizePopup.getWidth(),
                            this.toolList.getTop());
                }

                ImageView[] swatches = {this.swatchOne, this.swatchTwo, this.swatchThree, this.swatchFour};
                // Highlights the active tool's stored size and applies it at once, so the canvas
                // matches the popup as soon as it opens.
                selectSize(this.toolStates.get(this.selectedTool).sizeIndex, swatches);

                // The first popup passes codes 0 to 3 to SwatchClickListener, and later shows pass
                // 4 to 7.
                this.swatchOne.setOnClickListener(new SwatchClickListener(this, swatches, 0));
                this.swatchTwo.setOnClickListener(new SwatchClickListener(this, swatches, 1));
                this.swatchThree.setOnClickListener(new SwatchClickListener(this, swatches, 2));
                this.swatchFour.setOnClickListener(new SwatchClickListener(this, swatches, 3));

            } else {
                if (this.eraseMode) {
                    sizePopup.showAtLocation(this.toolsContainer, Gravity.NO_GRAVITY, this.toolsContainer.getLeft() - sizePopup.getWidth(),
                            this.toolsContainer.getTop());
                } else {
                    sizePopup.showAtLocation(this.toolList, Gravity.NO_GRAVITY, this.toolList.getLeft() - sizePopup.getWidth(),
                            this.toolList.getTop());
                    // Moves the popup to the same spot and makes it focusable. The update can only
                    // work after showAtLocation has attached it.
                    this.sizePopup.update(this.toolList.getLeft() - this.sizePopup.getWidth(), this.toolList.getTop(),
                            this.sizePopup.getWidth(), this.sizePopup.getHeight(), true);
                }

                ImageView[] swatches = {this.swatchOne, this.swatchTwo, this.swatchThree, this.swatchFour};
                selectSize(this.toolStates.get(this.selectedTool).sizeIndex, swatches);

                this.swatchOne.setOnClickListener(new SwatchClickListener(this, swatches, 4));
                this.swatchTwo.setOnClickListener(new SwatchClickListener(this, swatches, 5));
                this.swatchThree.setOnClickListener(new SwatchClickListener(this, swatches, 6));
                this.swatchFour.setOnClickListener(new SwatchClickListener(this, swatches, 7));
            }
        }

        /**
         * The chosen swatch is tinted red with SRC_ATOP and the rest are cleared. Only indexes 0
         * to 3 can be highlighted, since there are four swatches.
         */
        public final void selectSize(int selectedIndex, ImageView[] swatches) {
            // In eraser mode the size goes into selectedSwatch rather than into a tool state.
            // Transparent paint with CLEAR then removes pixels at that pen size.
            if (this.eraseMode) {
                for (int i = 0; i < swatches.length; i++) {
                    if (i == selectedIndex) {
                        swatches[i].setColorFilter(Color.RED);
                        swatches[i].setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
                    } else {
                        swatches[i].setColorFilter(0);
                    }
                }

                this.selectedSwatch = selectedIndex;
                this.drawingView.set_color_paint(Color.TRANSPARENT);
                this.drawingView.setXfermode_paint(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                this.drawingView.set_paint_size_index_pen(this.selectedSwatch);
                return;
            }

            // Stored before it is applied, so reopening the popup shows the same swatch.
            this.toolStates.get(this.selectedTool).sizeIndex = selectedIndex;

            for (int i = 0; i < swatches.length; i++) {
                if (i == selectedIndex) {
                    swatches[i].setColorFilter(Color.RED);
                    swatches[i].setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
                } else {
                    swatches[i].setColorFilter(0);
                }
            }

            // For the pen, size and colour both come from the state. The colour is the hex of the
            // entry at selectedIndex, which must be a valid index into items, and the shader is
            // cleared so no texture remains.
            if (this.toolStates.get(this.selectedTool).mode == 0) {
                this.drawingView.set_paint_size_index_pen(this.toolStates.get(this.selectedTool).sizeIndex);

                ImageEntry selectedItem = this.toolStates.get(this.selectedTool).items.get(this.toolStates.get(this.selectedTool).selectedIndex);

                this.drawingView.setShader_paint(null);
                this.drawingView.set_color_paint(Color.parseColor(selectedItem.colorHex));

            } else {
                // Brush and texture both call setTextureBrush with the chosen size: the brush
                // passes its textureId, and the texture passes its own resId.
                if (this.toolStates.get(this.selectedTool).mode == 1) {
                    ImageEntry brushItem = this.toolStates.get(this.selectedTool).items.get(this.toolStates.get(this.selectedTool).selectedIndex);
                    this.drawingView.setTextureBrush(brushItem.textureId, selectedIndex);

                } else if (this.toolStates.get(this.selectedTool).mode == 2) {
                    ImageEntry textureItem = this.toolStates.get(this.selectedTool).items.get(this.toolStates.get(this.selectedTool).selectedIndex);
                    this.drawingView.setTextureBrush(textureItem.resId, selectedIndex);

                } else if (this.toolStates.get(this.selectedTool).mode == 3) {
                    this.drawingView.set_paint_size_index_pen(this.toolStates.get(this.selectedTool).sizeIndex);

                    ImageEntry iconItem = this.toolStates.get(this.selectedTool).items.get(this.toolStates.get(this.selectedTool).selectedIndex);

                    this.drawingView.setShader_paint(null);
                    this.drawingView.set_color_paint(Color.TRANSPARENT);
                    this.drawingView.setStampBrush(iconItem.resId, this.toolStates.get(this.selectedTool).sizeIndex);
                }
            }
        }

        /**
         * Does nothing until the drawing view reports ready. Clearing the save button's activated
         * flag makes further save taps fall through onClick until it is set again.
         */
        public final void saveDrawing() {
            if (drawingView.ready) {
                this.saveButton.setActivated(false);
                // Turning the cache off and back on drops any old cache, so the build captures the
                // current drawing.
                this.drawingContainer.setDrawingCacheEnabled(false);
                this.drawingContainer.setDrawingCacheEnabled(true);
                this.drawingContainer.buildDrawingCache();
                this.progressBar.setVisibility(View.VISIBLE);
                // Code 0 is passed here and code 1 by the capture button, to the same timer class.
                new SaveCountdownTimer(this, 0).start();
            }
        }

        @Override
        public final void onClick(View clickedView) {
            int viewId = clickedView.getId();

            // The eraser plays its sound only when the list is visible. If the list is already
            // hidden, the method returns right after switching the paint.
            if (viewId == this.eraserButton.getId()) {
                if (!this.clickable) {
                    return;
                }
                this.eraseMode = true;
                highlightButton(viewId);
                this.drawingView.set_color_paint(Color.TRANSPARENT);
                this.drawingView.setXfermode_paint(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

                if (this.slideAnimator != null) {
                    this.slideAnimator.removeAllListeners();
                    this.slideAnimator.cancel();
                }

                if (this.toolList.getVisibility() == View.GONE) {
                    return;
                }

                // Slides the list from its own left edge to the tool bar's left edge, with
                // listener code 1 instead of the 0 that slideToolList uses.
                this.slideAnimator = ObjectAnimator.ofFloat(this.toolList, "x",
                        this.toolList.getLeft(), this.toolsContainer.getLeft());
                this.slideAnimator.addListener(new VisibilityAnimatorListener(this, 1));
                ClickEffects.playSound(clickedView, R.raw.tool_select);
                this.slideAnimator.start();

            } else if (viewId == this.modeButton.getId()) {
                ClickEffects.playSound(clickedView, R.raw.mode_switch);
                // The mode button has no clickable check, so it still responds while undo is
                // running.
                if (this.modeState == 0) {
                    this.drawingView.setDrawingMode(1);
                    this.modeState = 2;
                    ColoringHelper.loadCenterCrop(R.drawable.mode_fill, ((GlideRequestManager) Glide.with(this.modeButton))).into(this.modeButton);
                } else {
                    this.drawingView.setDrawingMode(0);
                    ColoringHelper.loadCenterCrop(R.drawable.mode_brush, ((GlideRequestManager) Glide.with(this.modeButton))).into(this.modeButton);
                    this.modeState = 0;
                }

            } else if (viewId == this.photoButton.getId() && this.photoButton.isActivated()) {
                if (!this.clickable) {
                    return;
                }
                this.photoButton.setActivated(false);
                ClickEffects.bounce(clickedView);
                this.progressBar.setVisibility(View.VISIBLE);
                ClickEffects.playSound(clickedView, R.raw.click_effect);
                new SaveCountdownTimer(this, 1).start();
                this.drawingView.setIs_click_clear_photo(false);

            } else if (viewId == this.saveButton.getId() && this.saveButton.isActivated()) {
                if (!this.clickable) {
                    return;
                }
                ClickEffects.bounce(clickedView);
                ClickEffects.playSound(clickedView, R.raw.click_effect);

                // Only API 22 to 32 check WRITE_EXTERNAL_STORAGE. All other levels save directly.
                if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT < 33) {
                    if (this.getActivity() != null) {
                        // Without the permission, a prompt dialog is shown instead of requesting
                        // it directly. With it, checkStoragePermission finds it granted and saves.
                        if (ContextCompat.checkSelfPermission(this.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            View promptView = LayoutInflater.from(this.getActivity()).inflate(R.layout.dialog_purchase_aspect_ratio, this.container, false);
                            Dialog permissionDialog = new Dialog(this.getActivity());
                            int screenHeight = this.getResources().getDisplayMetrics().heightPixels;
                            int screenWidth = this.getResources().getDisplayMetrics().widthPixels;

                            // The dialog is half the screen width and the height minus its integer
                            // half. For example, 1081 px gives 1081 - 540 = 541.
                            permissionDialog.setContentView(promptView, new ViewGroup.LayoutParams(screenWidth / 2, screenHeight - screenHeight / 2));

                            TextView closeText = promptView.findViewById(R.id.tv_purchase_hd_ok);
                            TextView acceptText = promptView.findViewById(R.id.tv_purchase_hd_no);

                            // Both texts get a DialogClickListener with the dialog, using codes 0
                            // and 1.
                            closeText.setOnClickListener(new DialogClickListener(this, permissionDialog, 0));
                            acceptText.setOnClickListener(new DialogClickListener(this, permissionDialog, 1));
                            permissionDialog.show();
                        } else {
                            this.checkStoragePermission();
                        }
                    }
                } else {
                    this.saveDrawing();
                }

            } else if (viewId == this.clearButton.getId()) {
                if (!this.clickable) {
                    return;
                }
                // Removes the stroke list, then wipes the base bitmap to transparent so the canvas
                // is empty before it redraws.
                this.drawingView.clearStrokes();
                ClickEffects.playSound(clickedView, R.raw.click_effect);

                // Wipe the painted layer
                ColoringView currentDrawingView = this.drawingView;
                if (currentDrawingView.baseBitmap != null) {
                    currentDrawingView.baseBitmap.eraseColor(Color.TRANSPARENT);
                    currentDrawingView.invalidate();
                }

                this.drawingView.setIs_click_clear_photo(true);
                // Undo goes back to its start state: dimmed and disabled.
                this.undoButton.setAlpha(0.6f);
                this.undoButton.setEnabled(false);
                this.undoButton.setAlpha(0.6f);
                this.undoButton.setEnabled(false);

                LevelProgress currentProgress = this.progressDetails;
                // Status 1 means a saved image exists: the file at the photo path is deleted
                // first.
                if (currentProgress.status == 1) {
                    ImageStorage.deleteImage(currentProgress.getPhotoPath());

                    // When getActivity() is null this returns before the bounce effect at the end of this
                    // branch.
                    if (this.getActivity() == null) {
                        return;
                    }

                    Fragment listFragment = this.getActivity().getSupportFragmentManager().findFragmentByTag(DrawingListFragment.class.getName());
                    // If the list fragment is not found by its class-name tag, the file is still
                    // gone, but the database row and progressDetails are left unchanged.
                    if (listFragment != null) {
                        DrawingListFragment castedFragment = (DrawingListFragment) listFragment;
                        AppDatabase.getInstance(this.getActivity()).drawingDao().delete(this.progressDetails, this.getActivity());
                        // Resets status, sort order and photo path to match the deleted row before
                        // the list is told about the change.
                        this.progressDetails.status = 0;
                        this.progressDetails.setSortOrder(0);
                        this.progressDetails.setPhotoPath(null);

                        castedFragment.updateDrawing(this.progressDetails);
                    }
                }
                ClickEffects.bounce(clickedView);

            } else if (viewId == this.undoButton.getId()) {
                if (!this.clickable) {
                    return;
                }

                ClickEffects.playSound(clickedView, R.raw.tool_select);
                ClickEffects.bounce(clickedView);
                // Cleared before the work is handed off, so a second undo tap or any other guarded
                // button is ignored. The strokes are processed on the single-thread executor and
                // results come back through the main-thread handler.
                this.clickable = false;

                this.drawingView.processStrokesAsync(
                        this.executor,
                        this.handler,
                        this.progressBar,
                        new ActionCallback(this, 16)
                );

            } else if (viewId == this.penButton.getId()) {
                if (!this.clickable) {
                    return;
                }
                ClickEffects.playSound(clickedView, R.raw.tool_select);
                highlightButton(viewId);
                this.drawing_pen_click(clickedView);

            } else if (viewId == this.brushButton.getId()) {
                if (!this.clickable) {
                    return;
                }
                ClickEffects.playSound(clickedView, R.raw.tool_select);
                this.highlightButton(viewId);
                this.drawing_burch_click(clickedView);

            } else if (viewId == this.textureButton.getId()) {
                if (!this.clickable) {
                    return;
                }
                ClickEffects.playSound(clickedView, R.raw.tool_select);
                this.highlightButton(viewId);
                this.drawing_texture_click(clickedView);

            } else if (viewId == this.iconButton.getId()) {
                if (!this.clickable) {
                    return;
                }
                ClickEffects.playSound(clickedView, R.raw.tool_select);
                this.highlightButton(viewId);
                this.drawing_icon_click(clickedView);
            }
        }
}
