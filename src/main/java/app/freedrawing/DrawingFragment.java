/*
 * Runs a free-drawing screen: a ColoringView over an optional background picture, a column of tool
 * buttons (pen, brush, texture, icon, eraser), a sliding RecyclerView of options for the current
 * tool, and a popup of four size swatches. The current tool is the int selectedTool, an index into
 * toolStates. Its four AnimationStep slots hold each tool's option list, selected option, size
 * index and mode. eraserMode overrides that choice until a tool's panel slides again or a pen
 * option is picked. A button tap goes through onClick to highlightButton and the tool's handler.
 * The handler either builds the tool's options on first use and slides the panel, or opens the
 * size popup when that tool is already current. An accepted option tap goes to onItemClick, which
 * records the index and opens the popup; selectFilter then pushes colour, texture, stamp and size
 * into the drawing view, while save, capture, clear and finish act on the drawing view and the
 * stored LevelProgress copy.
 */
package app.freedrawing;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import tools.AnimationStep;
import tools.ImageEntry;

import storage.ImageStorage;

import callbacks.ImageLoadListener;

import androidx.core.content.ContextCompat;

import app.media.GlideRequestManager;

import com.bumptech.glide.Glide;

import app.preview.PreviewTarget;

import app.slide.BackgroundTarget;

import app.sizing.ToolListLayoutTask;

import app.media.GridSpacingDecoration;

import androidx.core.widget.ImageViewCompat;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.DispatchTask;
import app.drawing.ColoringView;
import callbacks.ResultCallback;
import app.coloring.ColoringHelper;
import database.AppDatabase;
import app.progress.LevelProgress;
import adapter.MediaAdapter;
import app.proxy.SharedMediaPlayerHolder;

import com.prisavan.baby.games.coloring.book.kids.R;
import com.prisavan.baby.games.coloring.book.kids.Static_Int_All;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.prisavan.baby.games.coloring.book.kids.ScreenHelpers;

/**
 * Acts as the click listener for every toolbar button through onClick, attached in onViewCreated.
 * Because it is passed to MediaAdapter, it also receives option taps through onItemClick. Views
 * are looked up in onCreateView, so no member that touches a view may run before it.
 */
public class DrawingFragment extends Fragment implements View.OnClickListener, listeners.ClickListener {
    /**
     * Read from the "id_position" argument; it stays 0 when the argument or the whole bundle is
     * missing.
     */
    public int idPosition;
    /**
     * Checked at the top of every onClick branch; the finish branch sets it to false and nothing
     * in this class sets it back to true.
     */
    public boolean interactive = true;
    /**
     * True after the eraser button is tapped. It moves the size popup next to the toolbar instead
     * of the options list and makes selectFilter set an erasing paint. slidePanel and picking a
     * pen option reset it to false.
     */
    public boolean eraserMode = false;

    // Thread pool và Handler quản lý tập trung
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper; onDestroy removes all of its pending callbacks and messages.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ColoringView drawingView;

    public ImageView photoButton, saveButton, finishButton, clearButton,
            penButton, brushButton, textureButton, iconButton, eraserButton;
    public FrameLayout drawingFrame;
    public RecyclerView optionsList;

    /**
     * Backing list given to optionAdapter. It starts with the pen entries, and slidePanel later
     * swaps the adapter's content to the current tool's items.
     */
    public ArrayList<ImageEntry> penOptions;
    /**
     * Pen entries are made in onCreateView; the brush, texture and icon lists stay empty until
     * their tool is first picked, which is what the isEmpty checks in the click handlers rely on.
     */
    public ArrayList<ImageEntry> penColors;
    public ArrayList<ImageEntry> brushOptions;
    public ArrayList<ImageEntry> textureOptions;
    public ArrayList<ImageEntry> iconOptions;
    /**
     * Created on the first showSizePopup call and reused afterwards; onPause dismisses it without
     * discarding it.
     */
    public PopupWindow sizePopup;

    /**
     * The four size swatches of the popup layout, left null until the popup is first built.
     */
    public ImageView firstSwatch = null,
            secondSwatch = null,
            thirdSwatch = null,
            fourthSwatch = null;

    /**
     * selectedTool indexes toolStates: 0 pen, 1 brush, 2 texture, 3 icon, matching the mode each
     * slot gets, and it starts at 0. selectedSwatch holds the eraser's size index and is set only
     * by selectFilter in eraser mode.
     */
    public int selectedTool,
            selectedSwatch = 0;

    public MediaAdapter optionAdapter;
    public ViewGroup toolbarContainer,
            container;

    public ProgressBar progressBar;
    /**
     * The 4 is only an initial capacity; onCreateView adds five buttons, eraser last, and
     * highlightButton walks all of them.
     */
    public final ArrayList<ImageView> toolButtons = new ArrayList<ImageView>(4);
    /**
     * Four slots, one per tool, indexed by selectedTool, each holding that tool's option list,
     * selected option index, size index and mode. Slot 0 is filled in onCreateView; slots 1 to 3
     * stay blank AnimationStep objects until their tool's handler replaces them.
     */
    public ArrayList<AnimationStep> toolStates;
    /**
     * slidePanel and the eraser branch remove the listeners and cancel this animator before
     * building a new one, so a listener from an older slide cannot fire after a newer slide
     * starts.
     */
    public ObjectAnimator slideAnimator;

    /**
     * A copy of the LevelProgress from the arguments; the clear branch edits this copy and matches
     * the gallery list by level id, not by reference.
     */
    public LevelProgress progressDetails;
    public final String shapeKey = "drawing_shape";
    /**
     * Registered while the fragment is being constructed, as registerForActivityResult requires.
     * The callback saves only when the permission was granted; a refusal or null result does
     * nothing.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    callback -> {
                        if (Boolean.TRUE.equals(callback)) {
                            saveDrawing();
                        }
                    });

    /**
     * Builds the drawing screen. It reads "id_position" and "progress_details" from the arguments and works on
     * the copy() of the progress object, not the one in the bundle.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup vg, Bundle bundle) {
        final View root = layoutInflater.inflate(R.layout.fragment_drawing_v2, vg, false);

        drawingFrame = root.findViewById(R.id.frame_drawing_container);
        ConstraintLayout mainLayout = root.findViewById(R.id.layout_main_drawing);
        penButton = root.findViewById(R.id.btn_tool_pen);
        brushButton = root.findViewById(R.id.btn_tool_brush);
        textureButton = root.findViewById(R.id.btn_tool_fireworks_patterns);
        iconButton = root.findViewById(R.id.btn_tool_icons);
        clearButton = root.findViewById(R.id.btn_clear);
        saveButton = root.findViewById(R.id.btn_save);
        photoButton = root.findViewById(R.id.btn_capture);
        finishButton = root.findViewById(R.id.btn_finish);

        // The photo and save branches of onClick act only on an activated button, so both start
        // activated; the capture and save paths deactivate them while their work runs.
        photoButton.setActivated(true);
        saveButton.setActivated(true);
        eraserButton = root.findViewById(R.id.btn_eraser);

        // Kept as the parent for inflating the save-permission dialog in onClick.
        container = vg;
        Bundle args = getArguments();
        if (args != null) {
            this.idPosition = args.getInt("id_position", 0);
            LevelProgress progress = (LevelProgress) args.getSerializable("progress_details");
            if (progress != null) {
                this.progressDetails = progress.copy();
            }
        }
        // Without a progress entry there is nothing to draw on: the screen closes and the view
        // setup below is skipped.
        if (progressDetails == null) {
            requireActivity().finish();
            return root;
        }

        ImageView background = root.findViewById(R.id.background_drawing);

        // The drawing view is made in code from the progress copy, is registered with finishButton
        // through setUndo, and starts in drawing mode 0.
        drawingView = new ColoringView(getActivity(), progressDetails);
        drawingView.setUndo(finishButton);
        drawingView.setDrawingMode(0);
        progressBar = root.findViewById(R.id.progress_loading_colored);
        progressBar.setVisibility(View.GONE);

        // The finish button starts dimmed to 60% opacity and disabled; the clear branch puts it
        // back into this state.
        finishButton.setAlpha(0.6f);
        finishButton.setEnabled(false);

        // Index 0 puts the drawing view first in the frame, under any children the layout already
        // declares.
        drawingFrame.addView(drawingView, 0);
        // A pictureResId of 0 means there is no background image to load.
        if (progressDetails.pictureResId != 0) {
            com.bumptech.glide.RequestBuilder backgroundLoader = ((GlideRequestManager) Glide.with(this))
                    .asBitmap()
                    .load(progressDetails.pictureResId)
                    .dontAnimate();
            backgroundLoader.into(new PreviewTarget(this, background, background, 1));
        }

        optionsList = root.findViewById(R.id.rv_options);
        // The list scrolls vertically. Item and view animations are cleared, so the only motion
        // left is slideAnimator changing its x position.
        optionsList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        optionsList.setItemAnimator(null);
        optionsList.clearAnimation();
        optionsList.setAnimation(null);
        // 20 dp converted to pixels and truncated; at density 2.625 that is 52.5, so 52 px.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        // Posted rather than run now, so ToolListLayoutTask executes from the list's message queue
        // after onCreateView returns.
        optionsList.post(new ToolListLayoutTask(padding, 10, this));

        penColors = new ArrayList<ImageEntry>();
        brushOptions = new ArrayList<ImageEntry>();
        textureOptions = new ArrayList<ImageEntry>();
        iconOptions = new ArrayList<ImageEntry>();
        // Four placeholder slots, so toolStates.set(index, ...) works for every tool index 0 to 3
        // before that tool is first used.
        toolStates = new ArrayList<AnimationStep>();
        toolStates.add(new AnimationStep());
        toolStates.add(new AnimationStep());
        toolStates.add(new AnimationStep());
        toolStates.add(new AnimationStep());

        // The pen starts on entry 1: that entry is marked selected, penState's selectedIndex and
        // sizeIndex both become 1, and the paint takes colors[1].
        AnimationStep penState = new AnimationStep();
        String[] colors = {"#ec1d25", "#f8ac37", "#ffd113", "#fbec1d", "#049348", "#39b54a", "#29abe2", "#57c7f3",
                "#2075b9", "#67308f", "#9e2062", "#e80a8a", "#a87c51", "#8a5e3b", "#d1d4d4", "#929497", "#000000"};
        int[] penSticker = new int[]{R.drawable.pen_color_1, R.drawable.pen_color_2, R.drawable.pen_color_3,
                R.drawable.pen_color_4, R.drawable.pen_color_5, R.drawable.pen_color_6, R.drawable.pen_color_7,
                R.drawable.pen_color_8, R.drawable.pen_color_9, R.drawable.pen_color_10, R.drawable.pen_color_11,
                R.drawable.pen_color_12, R.drawable.pen_color_13, R.drawable.pen_color_14, R.drawable.pen_color_15,
                R.drawable.pen_color_16, R.drawable.pen_color_17};

        penOptions = new ArrayList<ImageEntry>();
        // Pairs colors[i] with penSticker[i]; both arrays hold 17 entries, matching the loop
        // bound.
        for (int i = 0; i < 17; i++) {
            final ImageEntry option = new ImageEntry();
            option.colorHex = colors[i];
            if (i < 17) {
                option.resId = penSticker[i];
            } else {
                option.resId = penSticker[0];
            }
            if (i == 1) {
                option.selected = 1;
                penState.selectedIndex = i;
                penState.sizeIndex = i;
                drawingView.set_color_paint(Color.parseColor(option.colorHex));
            }
            penColors.add(option);
        }

        // Mode 0 marks the pen; onItemClick accepts only entries whose kind equals the current
        // slot's mode.
        penState.mode = 0;
        penState.items = penColors;
        toolStates.set(0, penState);
        // penOptions gets the same ImageEntry objects as penColors, so a selected flag set on an
        // entry is visible through both lists.
        penOptions.addAll(toolStates.get(0).items);
        // The adapter reports taps back to onItemClick because this fragment is passed as its
        // listener.
        optionAdapter = new MediaAdapter(penOptions, ((GlideRequestManager) Glide.with(this)), this);

        // Spacing between options comes from the palette_column_offset dimension, in pixels.
        int size = getResources().getDimensionPixelSize(R.dimen.palette_column_offset);
        optionsList.addItemDecoration(new GridSpacingDecoration(0, size, 0));
        optionsList.setAdapter(optionAdapter);
        toolbarContainer = root.findViewById(R.id.layout_tools_container);
        com.bumptech.glide.RequestBuilder toolbarLoader = ((GlideRequestManager) Glide.with(this)).asDrawable().load(R.drawable.toolbar_list_bg).dontAnimate();

        // The toolbar background is loaded into toolbarContainer through ImageLoadListener rather
        // than set directly.
        toolbarLoader.into(new ImageLoadListener(this, toolbarContainer, 2));

        // Each button gets its icon through ColoringHelper.loadCenterCrop; onItemClick later
        // reloads the pen, brush and texture buttons with the chosen option's image.
        ColoringHelper.loadCenterCrop(R.drawable.sticker_selector_pen, ((GlideRequestManager) Glide.with(this))).into(penButton);
        ColoringHelper.loadCenterCrop(R.drawable.sticker_selector_paintbrush, ((GlideRequestManager) Glide.with(this))).into(brushButton);
        ColoringHelper.loadCenterCrop(R.drawable.pattern_1, ((GlideRequestManager) Glide.with(this))).into(textureButton);
        ColoringHelper.loadCenterCrop(R.drawable.icon_drawing_tools_eraser, ((GlideRequestManager) Glide.with(this))).into(eraserButton);
        ColoringHelper.loadCenterCrop(R.drawable.sticker_selector_photo, ((GlideRequestManager) Glide.with(this))).into(photoButton);
        ColoringHelper.loadCenterCrop(R.drawable.ic_drawing_drawing_v2_drawing_tools_saver_btn, ((GlideRequestManager) Glide.with(this))).into(saveButton);
        ColoringHelper.loadCenterCrop(R.drawable.ic_drawing_drawing_v2_drawing_tools_finish_btn, ((GlideRequestManager) Glide.with(this))).into(finishButton);
        ColoringHelper.loadCenterCrop(R.drawable.ic_drawing_drawing_v2_drawing_tools_clear_btn, ((GlideRequestManager) Glide.with(this))).into(clearButton);
        // Queued on penButton, so DispatchTask runs from its message queue after onCreateView
        // returns.
        penButton.post(new DispatchTask(this, 20));

        // Every tool button except the pen gets the default background; the pen's background is
        // left as it is here.
        brushButton.setBackgroundResource(R.drawable.drawing_active_tool_btn_default);
        textureButton.setBackgroundResource(R.drawable.drawing_active_tool_btn_default);
        iconButton.setBackgroundResource(R.drawable.drawing_active_tool_btn_default);
        eraserButton.setBackgroundResource(R.drawable.drawing_active_tool_btn_default);
        // Each tool icon is multiplied by color_padding_view, which tints the drawable while
        // keeping its shading.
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
        // This order is the order highlightButton visits, and ImageLoadTarget receives the
        // matching position i.
        toolButtons.add(penButton);
        toolButtons.add(brushButton);
        toolButtons.add(textureButton);
        toolButtons.add(iconButton);
        toolButtons.add(eraserButton);

        return root;
    }

    @Override
    public final void onDestroy() {
        // Removing callbacks stops posted work from running after destruction; shutdown lets tasks
        // already submitted finish but rejects new ones.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (executor != null) {
            executor.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The popup is a separate window, so it is dismissed when the fragment pauses;
        // showSizePopup shows the same instance again later.
        if (sizePopup != null && sizePopup.isShowing()) {
            sizePopup.dismiss();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Click listeners are attached here, after the views were built in onCreateView.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Every button, the eraser included, routes to onClick, which tells them apart by view id.
        eraserButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        photoButton.setOnClickListener(this);
        penButton.setOnClickListener(this);
        brushButton.setOnClickListener(this);
        textureButton.setOnClickListener(this);
        iconButton.setOnClickListener(this);
        // The selected-tool background is requested at full screen size, with width from
        // screenSize index 0 and height from index 1, and is handed to BackgroundTarget.
        com.bumptech.glide.RequestBuilder selectedBackgroundLoader = ((GlideRequestManager) Glide.with(this))
                .asDrawable()
                .load(R.drawable.toolbar_selected_bg_94)
                .override(ScreenHelpers.screenSize(getActivity())[0], ScreenHelpers.screenSize(getActivity())[1]);
        selectedBackgroundLoader.into(new BackgroundTarget(this, 4));
    }

    /**
     * Called by every tool handler after it has set selectedTool. Any running slide is cancelled
     * with its listeners first, and eraser mode ends: the paint goes back to black with no
     * transfer mode. Only the hidden-list path swaps in the tool's items here, and both paths end
     * through AnimationListener with index 0.
     */
    public final void slidePanel() {
        if (slideAnimator != null) {
            slideAnimator.removeAllListeners();
            slideAnimator.cancel();
        }
        eraserMode = false;
        drawingView.set_color_paint(Color.BLACK);
        drawingView.setXfermode_paint(null);
        if (optionsList.getVisibility() == View.GONE) {
            // Slide in from the toolbar's left edge
            optionAdapter.replaceItems(toolStates.get(selectedTool).items);
            // Scrolling to selectedIndex keeps the remembered option in view, for example entry 1
            // of the pen list on the first slide.
            optionsList.scrollToPosition(toolStates.get(selectedTool).selectedIndex);
            optionsList.setVisibility(View.VISIBLE);
            slideAnimator = ObjectAnimator.ofFloat(optionsList, "x", toolbarContainer.getLeft(), optionsList.getLeft());
        } else {
            // Slide to the toolbar's left edge and back
            slideAnimator = ObjectAnimator.ofFloat(optionsList, "x", optionsList.getLeft(), toolbarContainer.getLeft());
            // One repeat in REVERSE mode makes the animator run forward and then back, so the list
            // ends at its own left edge again.
            slideAnimator.setRepeatCount(1);
            slideAnimator.setRepeatMode(ObjectAnimator.REVERSE);

        }

        slideAnimator.addListener(new AnimationListener(this, 0));
        slideAnimator.start();
    }

    /**
     * Marks the tapped toolbar button. The button matching the id gets its scale reset to 1 and a
     * bounce. A selected-circle image sized to penButton then loads into it through
     * ImageLoadTarget with its list position. Every other button returns to the default
     * background, so an id not in toolButtons resets all five.
     */
    public final void highlightButton(int buttonId) {
        for (int i = 0; i < toolButtons.size(); i++) {
            if (toolButtons.get(i).getId() == buttonId) {
                toolButtons.get(i).setScaleX(1);
                toolButtons.get(i).setScaleY(1);
                SharedMediaPlayerHolder.bounce(toolButtons.get(i));
                com.bumptech.glide.RequestBuilder selectedLoader = ((GlideRequestManager) Glide.with(this))
                        .asDrawable()
                        .load(R.drawable.ic_drawing_workbench_selected_background_circle)
                        .override(penButton.getWidth(), penButton.getHeight());
                selectedLoader.into(new ImageLoadTarget(i, 0, this));
            } else {
                toolButtons.get(i).setBackgroundResource(R.drawable.drawing_active_tool_btn_default);
            }
        }
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE when it is missing, and saving then waits for
     * permissionLauncher's callback; with the permission held it saves at once. With no attached
     * activity it does nothing.
     */
    public final void checkStoragePermission() {
        Activity activity = getActivity();
        if (activity == null) return;

        if (ContextCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, WRITE_EXTERNAL_STORAGE);

            permissionLauncher.launch(WRITE_EXTERNAL_STORAGE);
        } else {
            // Đã có quyền
            saveDrawing();
        }
    }

    /**
     * Brush options are built on first use: 18 entries from brushIconIds and brushTextureIds, entry
     * 0 selected, size index 1.
     */
    public void drawing_burch_click(View view) {
        // A second tap on the current tool opens the size popup instead of the panel. For example,
        // with selectedTool already 1 (mode 1) and the eraser off, a brush tap shows the popup;
        // with selectedTool 0, it switches to the brush.
        if (eraserMode == false && toolStates.get(selectedTool).mode == 1) {
            showSizePopup();
            return;
        } else {
            selectedTool = 1;
            if (brushOptions.isEmpty()) {
                // brushIconIds and brushTextureIds must each hold at least 18 entries; entry i
                // supplies both the icon and the texture.
                for (int i = 0; i < 18; i++) {
                    final ImageEntry option = new ImageEntry();
                    option.resId = Static_Int_All.brushIconIds[i];
                    option.textureId = Static_Int_All.brushTextureIds[i];
                    option.kind = 1;
                    if (i == 0) {
                        option.selected = 1;
                    }
                    brushOptions.add(option);
                }

                // Slot 1 is replaced only when the list is first built; later taps reuse the
                // stored state and keep the last option and size.
                AnimationStep brushState = new AnimationStep();
                brushState.items = brushOptions;
                brushState.selectedIndex = 0;
                brushState.sizeIndex = 1;
                brushState.mode = 1;
                toolStates.set(1, brushState);
            }
            slidePanel();
        }
    }

    /**
     * Works like the brush handler for stamps in mode 3: 9 entries from stampIds, entry 1 selected
     * and size index 3, built on first use.
     */
    public void drawing_icon_click(View view) {
        if (!eraserMode && (toolStates.get(selectedTool).mode == 3)) {
            showSizePopup();
            return;
        } else {
            selectedTool = 3;
            if (iconOptions.isEmpty()) {
                for (int i = 0; i < 9; i++) {
                    final ImageEntry option = new ImageEntry();
                    option.resId = Static_Int_All.stampIds[i];
                    option.kind = 3;
                    if (i == 1) {
                        option.selected = 1;
                    }
                    iconOptions.add(option);
                }

                AnimationStep iconState = new AnimationStep();
                iconState.items = iconOptions;
                iconState.selectedIndex = 1;
                iconState.sizeIndex = 3;
                iconState.mode = 3;
                toolStates.set(3, iconState);
            }
            slidePanel();
        }

    }

    /**
     * Pen handler. selectedTool starts at 0 and slot 0 has mode 0, so the first pen tap with the
     * eraser off opens the size popup rather than sliding the panel.
     */
    public void drawing_pen_click(View view) {
        if (eraserMode == false && toolStates.get(selectedTool).mode == 0) {
            showSizePopup();
            return;
        } else {
            selectedTool = 0;
            // penColors is normally filled in onCreateView, so this only rebuilds it after it has been
            // emptied. toolStates slot 0 is not replaced here.
            if (penColors.isEmpty()) {
                String[] colors = {"#ec1d25", "#f8ac37", "#ffd113", "#fbec1d", "#049348", "#39b54a", "#29abe2", "#57c7f3",
                        "#2075b9", "#67308f", "#9e2062", "#e80a8a", "#a87c51", "#8a5e3b", "#d1d4d4", "#929497", "#000000"};
                int[] penSticker = new int[]{R.drawable.pen_color_1, R.drawable.pen_color_2, R.drawable.pen_color_3,
                        R.drawable.pen_color_4, R.drawable.pen_color_5, R.drawable.pen_color_6, R.drawable.pen_color_7,
                        R.drawable.pen_color_8, R.drawable.pen_color_9, R.drawable.pen_color_10,
                        R.drawable.pen_color_11, R.drawable.pen_color_12, R.drawable.pen_color_13,
                        R.drawable.pen_color_14, R.drawable.pen_color_15, R.drawable.pen_color_16,
                        R.drawable.pen_color_17};

                // Rebuilds the same 17 colour-and-sticker pairs as onCreateView, with entry 1
                // selected and its colour applied to the paint.
                for (int i = 0; i < 17; i++) {
                    final ImageEntry option = new ImageEntry();
                    option.colorHex = colors[i];
                    if (i < 17) {
                        option.resId = penSticker[i];
                    } else {
                        option.resId = penSticker[0];
                    }
                    if (i == 1) {
                        option.selected = 1;
                        drawingView.set_color_paint(Color.parseColor(option.colorHex));
                    }
                    penColors.add(option);
                }
            }
            slidePanel();
        }
    }

    /**
     * Texture options are built on first use: 9 entries from textureIds, entry 1 selected,
     * size index 3.
     */
    public void drawing_texture_click(View view) {
        if (!eraserMode && (toolStates.get(selectedTool).mode == 2)) {
            showSizePopup();
            return;
        } else {
            selectedTool = 2;
            if (textureOptions.isEmpty()) {
                for (int i = 0; i < 9; i++) {
                    final ImageEntry option = new ImageEntry();
                    option.resId = Static_Int_All.textureIds[i];
                    option.kind = 2;
                    if (i == 1) {
                        option.selected = 1;
                    }
                    textureOptions.add(option);
                }

                AnimationStep textureState = new AnimationStep();
                textureState.items = textureOptions;
                textureState.selectedIndex = 1;
                textureState.sizeIndex = 3;
                textureState.mode = 2;
                toolStates.set(2, textureState);
            }
            slidePanel();
        }
    }

    /**
     * Handles a tap on an option from MediaAdapter. The transfer mode is cleared and the eraser's
     * right padding set before the type check, so both happen even for a tap that is then ignored.
     */
    @Override
    public final void onItemClick(int position, Object item) {

        drawingView.setXfermode_paint(null);
        eraserButton.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.margin_small_3), 0);

        // Kiểm tra xem item đúng kiểu không
        if (!(item instanceof ImageEntry)) return;
        ImageEntry option = (ImageEntry) item;

        // Entries whose kind differs from the current tool's mode are ignored. For example, a
        // brush entry (kind 1) tapped while selectedTool is 0 returns here without opening the
        // popup.
        if (toolStates.get(selectedTool).mode != option.kind) {
            return;
        } else if (option.kind == 0) {
            eraserMode = false;
            // For the pen, only the index and button image change here. The colour is applied by
            // selectFilter when the popup opens.
            toolStates.get(selectedTool).selectedIndex = position;
            ColoringHelper.loadCenterCrop(option.resId, ((GlideRequestManager) Glide.with(this))).into(penButton);
            option.selected = 1;
        } else if (option.kind == 1) {
            option.selected = 1;
            // Brush and texture choices reset the colour to black; the texture itself is applied
            // later, in selectFilter.
            drawingView.set_color_paint(Color.BLACK);
            toolStates.get(selectedTool).selectedIndex = position;
            ColoringHelper.loadCenterCrop(option.resId, ((GlideRequestManager) Glide.with(this))).into(brushButton);
        } else if (option.kind == 2) {
            option.selected = 1;
            drawingView.set_color_paint(Color.BLACK);
            ColoringHelper.loadCenterCrop(option.resId, ((GlideRequestManager) Glide.with(this))).into(textureButton);
            toolStates.get(selectedTool).selectedIndex = position;
        } else if (option.kind == 3) {
            // Stamps record only the index; the icon button's image is not changed.
            option.selected = 1;
            toolStates.get(selectedTool).selectedIndex = position;
        } else {
            return;
        }

        // Reached for every accepted option of kind 0 to 3, so a size choice follows each option
        // pick.
        showSizePopup();
    }

    /**
     * Opens the four-swatch size popup beside the options list, or beside the toolbar in eraser
     * mode. The first call builds it at the toolbar container's current size, and later calls
     * reuse it. Its x is the anchor's left minus the popup width; with the list's left at 900 px
     * and a 300 px popup, x is 600. Both paths apply the current sizeIndex through selectFilter at
     * once and give each swatch a new FilterClickListener.
     */
    public final void showSizePopup() {

        if (sizePopup == null) {
            sizePopup = new PopupWindow();
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_tool_config, toolbarContainer, false);
            sizePopup.setHeight(toolbarContainer.getHeight());
            sizePopup.setWidth(toolbarContainer.getWidth());
            sizePopup.setContentView(contentView);
            sizePopup.setOutsideTouchable(true);

            firstSwatch = contentView.findViewById(R.id.img_first);
            secondSwatch = contentView.findViewById(R.id.img_second);
            thirdSwatch = contentView.findViewById(R.id.img_third);
            fourthSwatch = contentView.findViewById(R.id.img_fourth);
            if (eraserMode) {
                sizePopup.showAtLocation(toolbarContainer, Gravity.NO_GRAVITY,
                        toolbarContainer.getLeft() - sizePopup.getWidth(), toolbarContainer.getTop());
            } else {
                sizePopup.showAtLocation(toolbarContainer, Gravity.NO_GRAVITY,
                        optionsList.getLeft() - sizePopup.getWidth(), optionsList.getTop());
            }


            ImageView[] swatches = new ImageView[]{firstSwatch, secondSwatch, thirdSwatch, fourthSwatch};
            selectFilter(toolStates.get(selectedTool).sizeIndex, swatches);

            // On the first build the swatch listeners get indexes 0 to 3; the reuse path below
            // passes 4 to 7.
            firstSwatch.setOnClickListener(new FilterClickListener(this, swatches, 0));
            secondSwatch.setOnClickListener(new FilterClickListener(this, swatches, 1));
            thirdSwatch.setOnClickListener(new FilterClickListener(this, swatches, 2));
            fourthSwatch.setOnClickListener(new FilterClickListener(this, swatches, 3));
        } else {
            if (eraserMode) {
                sizePopup.showAtLocation(toolbarContainer, Gravity.NO_GRAVITY,
                        toolbarContainer.getLeft() - sizePopup.getWidth(), toolbarContainer.getTop());
            } else {
                sizePopup.showAtLocation(optionsList, Gravity.NO_GRAVITY,
                        optionsList.getLeft() - sizePopup.getWidth(), optionsList.getTop());
                // update moves the already shown popup to the same spot beside the list; true
                // forces the update.
                sizePopup.update(optionsList.getLeft() - sizePopup.getWidth(), optionsList.getTop(), sizePopup.getWidth(), sizePopup.getHeight(), true);
            }


            ImageView[] swatches = new ImageView[]{firstSwatch, secondSwatch, thirdSwatch, fourthSwatch};
            selectFilter(toolStates.get(selectedTool).sizeIndex, swatches);

            firstSwatch.setOnClickListener(new FilterClickListener(this, swatches, 4));
            secondSwatch.setOnClickListener(new FilterClickListener(this, swatches, 5));
            thirdSwatch.setOnClickListener(new FilterClickListener(this, swatches, 6));
            fourthSwatch.setOnClickListener(new FilterClickListener(this, swatches, 7));
        }
    }

    /**
     * Applies a size swatch. index is a position in swatches, 0 to 3, and is also passed on to the
     * drawing view as the size index. The chosen swatch is tinted red with SRC_ATOP, and the
     * others get colour 0, a transparent filter that leaves their image as drawn. Outside eraser
     * mode the choice is stored on the current tool, and the mode then decides what the paint
     * receives.
     */
    public final void selectFilter(int index, ImageView[] swatches) {
        // In eraser mode the chosen size goes to a transparent paint with CLEAR blending and is
        // kept in selectedSwatch; the current tool's sizeIndex and paint stay as they are.
        if (eraserMode) {
            for (int i = 0; i < swatches.length; i++) {
                if (i == index) {
                    swatches[i].setColorFilter(android.graphics.Color.RED); // Màu đỏ
                    swatches[i].setColorFilter(android.graphics.Color.RED, PorterDuff.Mode.SRC_ATOP);
                } else {
                    // Xóa bỏ bộ lọc màu khỏi các ImageView khác để hiển thị hình ảnh gốc.
                    swatches[i].setColorFilter(0);
                }
            }
            selectedSwatch = index;
            drawingView.set_color_paint(Color.TRANSPARENT);
            drawingView.setXfermode_paint(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            drawingView.set_paint_size_index_pen(selectedSwatch);
            return;
        }

        // Thiết lập chỉ mục lựa chọn
        toolStates.get(selectedTool).sizeIndex = index;

        // Cập nhật hiển thị trực quan (Nền mục đang hoạt động)
        for (int i = 0; i < swatches.length; i++) {
            if (i == index) {
                swatches[i].setColorFilter(android.graphics.Color.RED); // Màu đỏ
                swatches[i].setColorFilter(android.graphics.Color.RED, PorterDuff.Mode.SRC_ATOP);
            } else {
                // Xóa bỏ bộ lọc màu khỏi các ImageView khác để hiển thị hình ảnh gốc.
                swatches[i].setColorFilter(0);
            }
        }

        // Pen: size, no shader and the selected entry's colour. For example, after pen entry 4 and
        // swatch 2, size index 2 and colors[4] are applied.
        if (toolStates.get(selectedTool).mode == 0) {
            drawingView.set_paint_size_index_pen(toolStates.get(selectedTool).sizeIndex);
            // Needs selectedIndex within the slot's items; an index out of range throws
            // IndexOutOfBoundsException.
            ImageEntry option = toolStates.get(selectedTool).items.get(toolStates.get(selectedTool).selectedIndex);
            drawingView.setShader_paint(null);
            drawingView.set_color_paint(Color.parseColor(option.colorHex));
        } else if (toolStates.get(selectedTool).mode == 1) {
            ImageEntry option = toolStates.get(selectedTool).items.get(toolStates.get(selectedTool).selectedIndex);
            drawingView.setTextureBrush(option.textureId, index);
        } else if (toolStates.get(selectedTool).mode == 2) {
            ImageEntry option = toolStates.get(selectedTool).items.get(toolStates.get(selectedTool).selectedIndex);
            drawingView.setTextureBrush(option.resId, index);
        } else if (toolStates.get(selectedTool).mode == 3) {
            // Stamp: the shader is cleared and the colour made transparent, then the selected
            // stamp resource is set with the same size index.
            drawingView.set_paint_size_index_pen(toolStates.get(selectedTool).sizeIndex);
            ImageEntry option = toolStates.get(selectedTool).items.get(toolStates.get(selectedTool).selectedIndex);
            drawingView.setShader_paint(null);
            drawingView.set_color_paint(Color.TRANSPARENT);
            drawingView.setStampBrush(option.resId, toolStates.get(selectedTool).sizeIndex);
        }
    }

    /**
     * Starts a save only when the drawing view reports ready; otherwise the tap has no effect.
     */
    public final void saveDrawing() {

        if (drawingView.ready) {
            // Deactivating makes onClick ignore further save taps until CaptureTimer reactivates
            // the button, because the save branch checks isActivated.
            saveButton.setActivated(false);

            // Turning the cache off and then on discards any earlier cache, so buildDrawingCache
            // captures the frame's current content, including the drawing view.
            drawingFrame.setDrawingCacheEnabled(false);
            drawingFrame.setDrawingCacheEnabled(true);
            drawingFrame.buildDrawingCache();
            progressBar.setVisibility(View.VISIBLE);
            // The progress bar shows while CaptureTimer runs with index 0; the photo path uses
            // index 1.
            new CaptureTimer(this, 0).start();
        }
    }

    /**
     * Dispatches toolbar taps by view id. Photo and save also need their button activated; while
     * deactivated, their taps match no branch and are ignored.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();

        // === ERASER ===
        if (id == eraserButton.getId()) {
            if (!interactive) return;

            eraserMode = true;
            highlightButton(id);
            // A transparent colour with CLEAR blending makes strokes remove pixels instead of
            // painting them.
            drawingView.set_color_paint(Color.TRANSPARENT);
            drawingView.setXfermode_paint(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            if (slideAnimator != null) {
                slideAnimator.removeAllListeners();
                slideAnimator.cancel();
            }

            // With the list already hidden there is nothing to slide, so the branch stops here,
            // before the sound.
            if (optionsList.getVisibility() == View.GONE) return;

            // Slides the visible list out to the toolbar's left edge; AnimationListener with index
            // 1 handles the end of the slide.
            slideAnimator = ObjectAnimator.ofFloat(optionsList, "x", optionsList.getLeft(), toolbarContainer.getLeft());
            slideAnimator.addListener(new AnimationListener(this, 1));

            SharedMediaPlayerHolder.playSound(v, R.raw.tool_select);

            slideAnimator.start();
        }

        // === CAPTURE PHOTO ===
        else if (id == photoButton.getId() && photoButton.isActivated()) {
            if (!interactive) return;

            // Deactivated so repeated taps are ignored until the button is activated again.
            photoButton.setActivated(false);
            SharedMediaPlayerHolder.bounce(v);
            progressBar.setVisibility(View.VISIBLE);

            SharedMediaPlayerHolder.playSound(v, R.raw.click_effect);

            new CaptureTimer(this, 1).start();
            // Set to false when a capture starts; the clear branch sets it to true.
            drawingView.setIs_click_clear_photo(false);
        }

        // === SAVE ===
        else if (id == saveButton.getId() && saveButton.isActivated()) {
            if (!interactive) return;

            SharedMediaPlayerHolder.bounce(v);
            SharedMediaPlayerHolder.playSound(v, R.raw.click_effect);

            // Only API levels 22 to 32 check WRITE_EXTERNAL_STORAGE; every other level saves
            // directly.
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT < 33) {
                if (getActivity() != null) {
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Without the permission, a dialog is shown before any system request; its
                        // two buttons get DialogClickListener indexes 0 and 1.
                        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_purchase_aspect_ratio, container, false);
                        Dialog dialog = new Dialog(getActivity());

                        int screenHeight = getResources().getDisplayMetrics().heightPixels;
                        int screenWidth = getResources().getDisplayMetrics().widthPixels;
                        // The dialog is half the screen width wide and the screen height minus its
                        // integer half tall; on 1080 x 2341 that is 540 x 1171, since 2341 / 2 is
                        // 1170.
                        dialog.setContentView(dialogView, new ViewGroup.LayoutParams((screenWidth / 2), (screenHeight - screenHeight / 2)));

                        TextView ok = dialogView.findViewById(R.id.tv_purchase_hd_ok);
                        TextView no = dialogView.findViewById(R.id.tv_purchase_hd_no);
                        ok.setOnClickListener(new DialogClickListener(this, dialog, 0));
                        no.setOnClickListener(new DialogClickListener(this, dialog, 1));
                        dialog.show();

                    } else {
                        // The permission is already held here, so checkStoragePermission goes
                        // straight to saveDrawing.
                        checkStoragePermission();
                    }
                }
            } else {
                saveDrawing();
            }
        }

        // === CLEAR ===
        else if (id == clearButton.getId()) {
            if (!interactive) return;

            // Clearing wipes the stroke list and the base bitmap to transparent, redraws, and
            // returns the finish button to its dimmed, disabled starting state.
            drawingView.clearStrokes();
            SharedMediaPlayerHolder.playSound(v, R.raw.click_effect);

            Bitmap bitmap = drawingView.baseBitmap;
            if (bitmap != null) {
                bitmap.eraseColor(Color.TRANSPARENT);
                drawingView.invalidate();
            }

            drawingView.setIs_click_clear_photo(true);
            finishButton.setAlpha(0.6f);
            finishButton.setEnabled(false);
            finishButton.setAlpha(0.6f);
            finishButton.setEnabled(false);

            // Status 1 marks a stored entry, and its image file is deleted first. The database row
            // and the in-memory fields are reset only when the gallery fragment is found by its
            // class-name tag. With no activity, the branch returns before the bounce.
            if (progressDetails.status == 1) {
                ImageStorage.deleteImage(progressDetails.getPhotoPath());
                if (getActivity() == null) return;

                String tag = GalleryFragment.class.getName();
                Fragment galleryFragment = getActivity().getSupportFragmentManager().findFragmentByTag(tag);
                if (galleryFragment != null) {

                    GalleryFragment gallery_Fragment = (GalleryFragment) galleryFragment;
                    AppDatabase.getInstance(getActivity()).drawingDao().delete(progressDetails, getActivity());

                    progressDetails.status = 0;
                    progressDetails.setSortOrder(0);

                    progressDetails.setPhotoPath(null);

                    // progressDetails is a copy, so the gallery's entry is found by level id; only
                    // the first match is removed, and the adapter is told about that one position.
                    LevelProgress progress = progressDetails;
                    for (int i = 0; i < gallery_Fragment.items.size(); i++) {
                        LevelProgress item = (LevelProgress) gallery_Fragment.items.get(i);
                        if (item.getLevelId() == progress.getLevelId()) {
                            gallery_Fragment.items.remove(i);
                            gallery_Fragment.adapter.notifyItemRangeRemoved(i, 1);
                            break;
                        }
                    }
                }

            }
            SharedMediaPlayerHolder.bounce(v);
        }

        // === FINISH ===
        else if (id == finishButton.getId()) {
            if (!interactive) return;

            SharedMediaPlayerHolder.playSound(v, R.raw.tool_select);
            SharedMediaPlayerHolder.bounce(v);
            // Set before the async work starts, so no toolbar tap can run while the strokes are
            // processed.
            interactive = false;

            // Pass the ExecutorService and Handler to DrawingView
            drawingView.processStrokesAsync(executor, mainHandler, progressBar, new ResultCallback(this, 11));
        }

        // === PEN, BRUSH, etc. ===
        else if (id == penButton.getId()) {
            if (!interactive) return;

            // Each tool button plays the select sound, highlights itself and hands over to its
            // handler, which chooses between sliding the panel and opening the size popup.
            SharedMediaPlayerHolder.playSound(v, R.raw.tool_select);
            highlightButton(id);
            drawing_pen_click(v);
        } else if (id == brushButton.getId()) {
            if (!interactive) return;

            SharedMediaPlayerHolder.playSound(v, R.raw.tool_select);
            highlightButton(id);
            drawing_burch_click(v);
        } else if (id == textureButton.getId()) {
            if (!interactive) return;

            SharedMediaPlayerHolder.playSound(v, R.raw.tool_select);
            highlightButton(id);
            drawing_texture_click(v);
        } else if (id == iconButton.getId()) {
            if (!interactive) return;

            SharedMediaPlayerHolder.playSound(v, R.raw.tool_select);
            highlightButton(id);
            drawing_icon_click(v);
        }
    }
}
