/*
 * Shows one randomly chosen coloring page in a TransparentTouchView and lets the user save it,
 * load another random page or go back home. onCreate binds the views, routes all three buttons to
 * onClick and calls pickRandomPage, which writes the chosen base and overlay drawables into the
 * touch view and into a fresh LevelProgress. A save tap goes through a permission step on one API
 * level, then saveDrawing rebuilds the container's drawing cache and starts SaveBitmapTask. The
 * inherited loaded flag links the back button to onPause: it is set before the interstitial so the
 * music is not paused, and onResume and onRestart clear it again.
 */
package com.prisavan.baby.games.coloring.book.kids.Drawing_Show_Color;

import actions.PostAction;

import saving.SaveBitmapTask;

import app.media.SoundManager;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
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

import com.prisavan.baby.games.coloring.book.kids.ScreenHelpers;
import com.prisavan.baby.games.coloring.book.kids.R;
import com.prisavan.baby.games.coloring.book.kids.Temp.TransparentTouchView;

import app.ads.BaseAdActivity;

import java.util.Random;

import app.progress.LevelProgress;

import listeners.ClickListener;

import app.media.GlideRequestManager;
import app.media.SoundPlayerBase;
import app.proxy.SharedMediaPlayerHolder;
import app.library.ComponentHandler;
import homeflow.ShareCallback;
import app.coloring.ColoringHelper;
import com.bumptech.glide.Glide;
import saving.DialogClickListener;
import saving.PermissionResultCallback;
import callbacks.BackPressCallback;
import com.prisavan.baby.games.coloring.book.kids.ViewHelpers;

/**
 * The activity is the click listener for all three buttons, and the ClickListener whose
 * onItemClick does nothing here.
 */
public class Drawing_Show_Color extends BaseAdActivity implements View.OnClickListener, ClickListener {


    /**
     * Replaced on every pickRandomPage call, marked completed and pointed at the chosen overlay
     * drawable.
     */
    public LevelProgress levelProgress;
    public TransparentTouchView touchView;
    /**
     * One index into both baseResIds and overlayResIds for the page on screen; set only in
     * pickRandomPage.
     */
    public int randomIndex;
    public ImageView backButton, saveButton, refreshButton;

    public View footer;
    public ConstraintLayout pageLayout;
    public ProgressBar progressBar;
    public FrameLayout adContainer;
    public FrameLayout drawingContainer;



    public static final int DEFAULT_INDEX = 0;

    // Base and overlay drawables of each page, matched by index
    public final int[] baseResIds = {

            R.drawable.monochrome_bomboy3,
            R.drawable.monochrome_tm1,
            R.drawable.monochrome_tm2,
            R.drawable.monochrome_tm3,
            R.drawable.monochrome_tm4,
            R.drawable.monochrome_tm5,
            R.drawable.monochrome_tm6,
            R.drawable.monochrome_tm7,
            R.drawable.monochrome_xemay,
            R.drawable.monochrome_xemay1,
            R.drawable.monochrome_xemay2,
            R.drawable.monochrome_xemay3,
            R.drawable.monochrome_xemay4,
            R.drawable.monochrome_xemay5,
            R.drawable.monochrome_xemay6,
            R.drawable.monochrome_xemay7,
            R.drawable.monochrome_xemay8,
            R.drawable.monochrome_xemay9,
            R.drawable.monochrome_bomboy1,
            R.drawable.monochrome_bomboy2,
            R.drawable.monochrome_carrot1,
            R.drawable.monochrome_carrot2,
            R.drawable.monochrome_carrot3,
            R.drawable.monochrome_carrot4,
    };
    /**
     * Must keep the same length and order as baseResIds. pickRandomPage draws one index below
     * baseResIds.length and reads both arrays with it, so a shorter overlay list would throw
     * ArrayIndexOutOfBoundsException. Both lists hold 24 entries now.
     */
    public final int[] overlayResIds = {

            R.drawable.download_bomboy3,
            R.drawable.download_tm1,
            R.drawable.download_tm2,
            R.drawable.download_tm3,
            R.drawable.download_tm4,
            R.drawable.download_tm5,
            R.drawable.download_tm6,
            R.drawable.download_tm7,
            R.drawable.download_xemay,
            R.drawable.download_xemay1,
            R.drawable.download_xemay2,
            R.drawable.download_xemay3,
            R.drawable.download_xemay4,
            R.drawable.download_xemay5,
            R.drawable.download_xemay6,
            R.drawable.download_xemay7,
            R.drawable.download_xemay8,
            R.drawable.download_xemay9,
            R.drawable.download_bomboy1,
            R.drawable.download_bomboy2,
            R.drawable.download_carrot1,
            R.drawable.download_carrot2,
            R.drawable.download_carrot3,
            R.drawable.download_carrot4,
    };
    
    /**
     * Set to pageLayout in onCreate and used as the parent when the permission dialog layout is
     * inflated, with attachToRoot false.
     */
    public ConstraintLayout contentRoot;
    /**
     * Registered as a field initializer so that the launcher exists before the activity starts, as
     * the Activity Result API requires; PermissionResultCallback receives the grant result.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this, 0));




    /**
     * Saves at once when WRITE_EXTERNAL_STORAGE is already held; otherwise it launches the system
     * request and leaves what follows to permissionLauncher's callback.
     */
    public final void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            saveDrawing();
        }
    }

    public final void pickRandomPage() {
        Random rnd = new Random();
        // With 24 pages, nextInt gives 0 to 23, so a refresh can land on the page already shown.
        randomIndex = rnd.nextInt(baseResIds.length);
        levelProgress = new LevelProgress();
        levelProgress.countLevel = randomIndex;
        levelProgress.setStageIndex(randomIndex);
        levelProgress.completed = true;
        levelProgress.pictureResId = overlayResIds[randomIndex];
        touchView.overlayResId = levelProgress.pictureResId;
        touchView.baseResId = baseResIds[randomIndex];
        // View.post queues the action on the UI thread, to run after the new resource ids above
        // are in place.
        touchView.post(new PostAction(touchView, 2));
        touchView.setDrawingListener(new ComponentHandler(this, 3));
    }

    /**
     * Once the view is ready, the button is deactivated first. onClick saves only while it is
     * activated, so repeated taps do nothing while this save runs.
     */
    public final void saveDrawing() {
        // While the view is not ready nothing happens and the save button stays activated, so a
        // later tap can still save.
        if (touchView.ready) {
            saveButton.setActivated(false);
            // Disabling the cache first throws away any bitmap kept from an earlier save, so
            // buildDrawingCache captures the page as it looks now.
            drawingContainer.setDrawingCacheEnabled(false);
            drawingContainer.setDrawingCacheEnabled(true);
            drawingContainer.buildDrawingCache();
            progressBar.setVisibility(View.VISIBLE);
            new SaveBitmapTask(this, 0).start();
        }
    }

    @Override
    public final void onItemClick(int eventType, Object payload) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The isActivated check drops taps while a save runs, because saveDrawing deactivates the
        // button.
        if (id == saveButton.getId() && saveButton.isActivated()) {

            SharedMediaPlayerHolder.bounce(v);

            SharedMediaPlayerHolder.playSound(v, R.raw.play_effect_next);
            // The dialog and permission path runs only on a device that reports exactly API 27;
            // every other level calls saveDrawing directly.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    View dialog = LayoutInflater.from(this).inflate(R.layout.popup_setting_account, contentRoot, false);
                    Dialog d = new Dialog(this);
                    // The dialog gets half the screen width, and the height minus its floored
                    // half. For example, a 1080×1921 px screen gives 540×961.
                    int height = this.getResources().getDisplayMetrics().heightPixels;
                    int width = this.getResources().getDisplayMetrics().widthPixels;
                    d.setContentView(dialog, new ViewGroup.LayoutParams(width /2,
                            height - height / 2));
                    TextView physics = dialog.findViewById(R.id.physics);
                    TextView chemistry = dialog.findViewById(R.id.chemistry);

                    // Each option gets its own DialogClickListener, holding the same dialog and an
                    // index of 0 or 1 to tell the two apart.
                    physics.setOnClickListener(new DialogClickListener(this, d, 0));
                    chemistry.setOnClickListener(new DialogClickListener(this, d, 1));

                    d.show();

                } else {
                    // The permission is already granted here, so requestStoragePermission goes
                    // straight on to saveDrawing.
                    requestStoragePermission();
                }

            } else {
                saveDrawing();
            }
        } else if (id == refreshButton.getId()) {

            SharedMediaPlayerHolder.playSound(v, R.raw.play_effect_next);
            SharedMediaPlayerHolder.bounce(v);

            // Reuses the same touchView: its resource ids, listener and levelProgress are replaced
            // rather than kept.
            pickRandomPage();
        } else if (v.getId() == backButton.getId()) {

            SharedMediaPlayerHolder.playSound(v, R.raw.next_screen);
            // Marks the exit as deliberate, so onPause skips pausing the background music while
            // the interstitial shows.
            loaded = true;
            ScreenHelpers.showInterstitial(this,
                    new ShareCallback(this, 3));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.body_hinh);
        adContainer = findViewById(R.id.rowphoto);
        drawingContainer = findViewById(R.id.layout_content_drawing);
        pageLayout = findViewById(R.id.relativeLayout6);
        backButton = findViewById(R.id.buttonhome);
        touchView = findViewById(R.id.fill);
        refreshButton = findViewById(R.id.imageButton);

        backButton.setOnClickListener(this);

        ColoringHelper.loadCenterCrop(R.drawable.icon_home, (GlideRequestManager) Glide.with(this)).into(backButton);


        footer = findViewById(R.id.footer);

        saveButton = findViewById(R.id.imageButton4);
        // The save button starts activated, which onClick requires before it will save.
        saveButton.setActivated(true);
        contentRoot = pageLayout;
        // Preloads the interstitial that the back button shows later.
        ScreenHelpers.loadInterstitial(this);

        progressBar = findViewById(R.id.progressBar);
        // Stays hidden until saveDrawing shows it.
        progressBar.setVisibility(View.GONE);

        ColoringHelper.loadCenterCrop(R.drawable.icon_save_new, (GlideRequestManager) Glide.with(this)).into(saveButton);
        ColoringHelper.loadCenterCrop(R.drawable.icon_refresh, (GlideRequestManager) Glide.with(this)).into(refreshButton);

        saveButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);

        // Pick a random page
        pickRandomPage();

        // Registered with this activity as lifecycle owner, so the callback only handles back
        // presses while the activity is started.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 1));
    }



    @Override
    public final void onDestroy() {

        ViewHelpers.destroyBanner(adContainer);

        // The null checks cover bitmaps that were never created; recycling happens before
        // super.onDestroy so that their native memory is freed as the screen closes.
        if (touchView.baseBitmap != null) touchView.baseBitmap.recycle();
        if (touchView.overlayBitmap != null) touchView.overlayBitmap.recycle();
        super.onDestroy();
    }



    @Override
    public final void onPause() {
        // The music keeps playing when loaded is true, that is, after the back button has started
        // the interstitial.
        if (!loaded) {
            SoundPlayerBase.pause();
        }
        ViewHelpers.pauseBanner(adContainer);
        SoundManager.getInstance().releasePlayerWithCode();
        super.onPause();
    }


    @Override
    public final void onRestart() {
        SoundPlayerBase.resume();
        // Clears the flag so that a later pause of this screen pauses the music again.
        loaded = false;
        super.onRestart();
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Also clears loaded, because onResume runs after a return from the interstitial without
        // onRestart.
        loaded = false;
        ViewHelpers.resumeBanner(adContainer);
        SoundPlayerBase.resume();
    }
}
