/*
 * Runs the free-drawing screen: onCreate loads the saved free-drawing progress row and opens a
 * GalleryFragment in a container below a back button. onStageChanged swaps content fragments in
 * and out over the gallery. showBackgroundFragment places a SplitImageFragment and records the
 * content screen in currentFragmentName. The back button finishes the activity when that name is
 * null; otherwise exitWithAnimation removes the split image and passes a callback to
 * ScreenHelpers.showInterstitial that continues through showStartFragment or restoreFragment. The
 * loaded flag marks deliberate finishes, so onPause leaves SoundPlayerBase playing.
 */
package com.prisavan.baby.games.coloring.book.kids.Drawing_Blank;

import app.slide.StageListener;
import app.slide.SplitImageFragment;
import app.slide.BackgroundTarget;

import app.ads.BaseAdActivity;

import app.media.SoundPlayerBase;
import app.media.SoundManager;
import app.media.GlideRequestBuilder;
import app.media.GlideRequestManager;

import android.animation.AnimatorSet;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import loader.ImageLoader;
import com.bumptech.glide.RequestBuilder;

import com.prisavan.baby.games.coloring.book.kids.R;

import app.freedrawing.DrawingFragment;
import app.freedrawing.GalleryFragment;

import app.progress.ProgressDetails;
import app.progress.TaskDispatcher;

import app.coloring.ColoringHelper;

import database.AppDatabase;

import callbacks.ErrorCallback;

import com.prisavan.baby.games.coloring.book.kids.webservice.ApiClient;
import com.prisavan.baby.games.coloring.book.kids.webservice.ClientInfo;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.fragment.app.FragmentTransaction;


import callbacks.BackPressCallback;
import com.prisavan.baby.games.coloring.book.kids.ScreenHelpers;
import com.prisavan.baby.games.coloring.book.kids.ViewHelpers;

public class Drawing_Blank extends BaseAdActivity implements View.OnClickListener, StageListener {
    /**
     * Content fragment classes that the activity removes or re-shows by tag. The loops in
     * onCreate, restoreFragment and onStageChanged iterate over it, and it holds only
     * DrawingFragment.
     */
    public final Class[] fragmentClasses = {DrawingFragment.class};
    public FrameLayout rootFrame;
    public ImageView backButton;
    public ConstraintLayout rootLayout;
    public FrameLayout fragmentContainer;
    /**
     * Free-drawing progress row, taken from the saved state or from the database in onCreate. Each
     * new GalleryFragment gets it as the "progress" argument, and onSaveInstanceState stores it.
     */
    public ProgressDetails progress;

    /**
     * Class name of the fragment last shown through showBackgroundFragment, or null while the
     * gallery is the screen. onClick and exitWithAnimation branch on it to choose between
     * finishing and going back to the gallery.
     */
    public String currentFragmentName;

    /**
     * Returns from a content screen to the gallery. fragmentName must be non-null, since equals is
     * called on it. A gallery name just finishes the activity, with loaded set so onPause leaves
     * SoundPlayerBase playing.
     */
    public final void restoreFragment(String fragmentName) {
        if (fragmentName.equals(GalleryFragment.class.getName())) {
            currentFragmentName = null;
            loaded = true;
            finish();
            return;
        }

        // Resets the window background to the main game image. A failure is reported rather than
        // thrown, and the method carries on.
        try {
            getWindow().setBackgroundDrawableResource(R.drawable.background_main_game);
        } catch (Exception e) {
            // Report the failure with its stack trace to the server
            StringBuilder stringNodes = new StringBuilder();
            for (int i = 0; i < e.getStackTrace().length; i++) {
                stringNodes.append(e.getStackTrace()[i]).append("\n");
            }
            // The report joins the class's simple and full names, a fixed marker and the stack
            // trace, and is sent as plain text together with a ClientInfo built from this
            // activity.
            String stringToSend = " " + this.getClass().getSimpleName() + "__" + this.getClass().getName() + "_825_" + stringNodes;
            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), stringToSend);
            ApiClient.getInstance().api.send_error_in_app(new ClientInfo(this), body).enqueue(new ErrorCallback(17));

        }

        // Stops the SoundManager player before the screen changes.
        SoundManager.getInstance().releasePlayer();

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(GalleryFragment.class.getName());

        // An existing gallery is shown again and every DrawingFragment is removed.
        // commitAllowingStateLoss is used so these transactions do not throw if state has already
        // been saved.
        if (fragment != null) {
            GalleryFragment galleryFragment = (GalleryFragment) getSupportFragmentManager().findFragmentByTag(GalleryFragment.class.getName());
            Bundle bundle = new Bundle();
            bundle.putSerializable("progress", progress);
            fragmentContainer.setLayoutParams(createContainerLayoutParams());
            if (galleryFragment != null) {
                backButton.setVisibility(View.VISIBLE);
                galleryFragment.getView().setVisibility(View.VISIBLE);
                galleryFragment.getView().setEnabled(true);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.show(galleryFragment);
                transaction.commitAllowingStateLoss();
            }
            for (Class cls : fragmentClasses) {
                if (fragmentManager.findFragmentByTag(cls.getName()) != null) {
                    Fragment tempContent = fragmentManager.findFragmentByTag(cls.getName());
                    if (tempContent != null) {
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.remove(tempContent);
                        transaction.commitAllowingStateLoss();
                    }
                }
            }
        } else {
            // Without a gallery, the content fragments are removed with commitNow, so they are
            // gone before showStartFragment adds a fresh gallery.
            for (Class cls : fragmentClasses) {
                if (fragmentManager.findFragmentByTag(cls.getName()) != null) {
                    Fragment tempContent = fragmentManager.findFragmentByTag(cls.getName());
                    if (tempContent != null) {
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.remove(tempContent);
                        transaction.commitNow();
                    }
                }
            }
            showStartFragment();
        }
        // Cleared in both branches, so the next back press goes straight to finish in onClick.
        currentFragmentName = null;
    }

    /**
     * Builds the container layout for the gallery. It uses zero width and height (match
     * constraints), puts the top below the back button and the sides and bottom on the root, and
     * sets a 0.7 width percent with horizontal bias 0, which keeps the box at the left edge of its
     * span.
     */
    public final ConstraintLayout.LayoutParams createContainerLayoutParams() {
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
        layoutParams.topToBottom = backButton.getId();
        layoutParams.rightToRight = rootLayout.getId();
        layoutParams.leftToLeft = rootLayout.getId();
        layoutParams.bottomToBottom = rootLayout.getId();
        layoutParams.matchConstraintPercentWidth = 0.7f;
        layoutParams.horizontalBias = 0;
        return layoutParams;
    }

    /**
     * Runs the back action for a content screen. It stops sound, removes the view tagged
     * "temp_text" and resets the back button's animation, translation and scale. It then finishes,
     * does nothing, or shows an interstitial before leaving the content screen.
     */
    public final void exitWithAnimation() {
        SoundManager.getInstance().releasePlayer();
        FragmentManager fragmentManager = getSupportFragmentManager();
        View tempTextView = rootLayout.findViewWithTag("temp_text");
        rootLayout.removeView(tempTextView);
        backButton.clearAnimation();
        backButton.setTranslationX(0);
        backButton.setTranslationY(0);
        backButton.setScaleX(1);
        backButton.setScaleY(1);

        // A one-element array, so the lambda passed to showInterstitial can read a flag that is
        // set conditionally inside the try block.
        final boolean[] isAnimationRunning = new boolean[1];

        if (fragmentManager.findFragmentByTag(SplitImageFragment.class.getName()) != null) {
            try {
                SplitImageFragment content = (SplitImageFragment) fragmentManager.findFragmentByTag(SplitImageFragment.class.getName());
                if (content != null) {
                    AnimatorSet animatorSet = content.animatorSet;
                    // Remembers whether the split image animation was still running at the press;
                    // this decides what the interstitial callback does.
                    if (animatorSet != null && animatorSet.isRunning()) {
                        isAnimationRunning[0] = true;
                    }
                    // The split fragment is reset and removed only when a content screen is
                    // recorded; with no name, it stays in place.
                    if (currentFragmentName != null) {
                        content.resetAnimations();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.remove(content);
                        transaction.commitAllowingStateLoss();
                    }
                }
            } catch (Exception e) {
                loaded = true;
                finish();
                Log.e("here", "" + e.toString());
                return;
            }
        }

        if (currentFragmentName == null) {

            // With no content screen, a running animation makes the press do nothing; otherwise
            // the activity finishes.
            if (isAnimationRunning[0]) return;
            loaded = true;
            finish();

        } else {
            // In the callback, an idle split animation leads to a fresh gallery through
            // showStartFragment. A running one goes through restoreFragment, which reuses an
            // existing gallery when there is one.
            ScreenHelpers.showInterstitial(this, () -> {
                if (!isAnimationRunning[0]) {
                    showStartFragment();
                } else {
                    Drawing_Blank.this.restoreFragment(currentFragmentName);
                }
            });

        }
    }

    /**
     * Adds a new GalleryFragment carrying the progress under its class-name tag, gives the
     * container the gallery layout and sets the back button to the open-menu icon.
     * currentFragmentName is cleared first, so a later back press finishes the activity.
     */
    public final void showStartFragment() {

        currentFragmentName = null;
        GalleryFragment fragment = new GalleryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("progress", progress);
        fragmentContainer.setLayoutParams(createContainerLayoutParams());
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.activity_mode__frame, fragment, GalleryFragment.class.getName());
        // Scheduled rather than run now, and allowed after state is saved; the fragment attaches
        // once the manager executes its pending transactions.
        fragmentTransaction.commitAllowingStateLoss();
        // The fragment's view can still be null at this point, so it is checked before use.
        View fragmentView = fragment.getView();
        if (fragmentView != null) {
            fragmentView.setVisibility(View.VISIBLE);
            fragment.getView().setEnabled(true);
        }
        ColoringHelper.loadCenterCrop(R.drawable.open_menu, ImageLoader.with(backButton)).into(backButton);

        backButton.setVisibility(View.VISIBLE);

    }

    /**
     * Swaps in a SplitImageFragment for the given background index and records the fragment's
     * class name in currentFragmentName. That name turns the back button onto the
     * exitWithAnimation path.
     */
    public final void showBackgroundFragment(int index, Fragment fragment, ConstraintLayout.LayoutParams layoutParams) {
        SplitImageFragment splitImageFragment = new SplitImageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("background_id", index);
        splitImageFragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_coloring, splitImageFragment, SplitImageFragment.class.getName());
        // commitNow places the split fragment before host and callbackOwner are assigned and
        // before the name is recorded.
        fragmentTransaction.commitNow();
        splitImageFragment.host = fragment;
        splitImageFragment.callbackOwner = layoutParams;
        currentFragmentName = fragment.getClass().getName();
    }

    /**
     * Only stages 1 and 2 are handled; other values do nothing.
     */
    @Override
    public final void onStageChanged(int stage, Fragment fragment, ConstraintLayout.LayoutParams modeParams) {
        // Stage 1 swaps the visible screen. A content fragment is removed, then the given fragment
        // is added while the gallery, if present, is hidden; if the given fragment is a gallery,
        // the gallery comes back instead.
        if (stage == 1) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getFragments().size() > 0) {
                for (Class cls : fragmentClasses) {
                    Fragment tempContent = fragmentManager.findFragmentByTag(cls.getName());
                    if (tempContent != null) {
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.remove(tempContent);
                        fragmentTransaction.commitNow();
                        // Only the first content fragment found is removed.
                        break;
                    }
                }
            }
            backButton.setVisibility(View.VISIBLE);
            // Classes are compared by name, so any fragment other than a GalleryFragment counts as
            // content.
            if (!fragment.getClass().getName().equals(GalleryFragment.class.getName())) {
                FragmentManager addManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = addManager.beginTransaction();
                fragmentTransaction.add(R.id.activity_mode__frame, fragment, fragment.getClass().getName());
                fragmentTransaction.commitNow();
                // The back button switches to the gallery icon while content is up.
                ColoringHelper.loadCenterCrop(R.drawable.open_side_menu_gallery, ImageLoader.with(backButton)).into(backButton);
                if (fragmentManager.findFragmentByTag(GalleryFragment.class.getName()) != null) {
                    FragmentTransaction hideTransaction = fragmentManager.beginTransaction();
                    hideTransaction.hide(fragmentManager.findFragmentByTag(GalleryFragment.class.getName()));
                    hideTransaction.commitNow();
                }
            } else {
                // Back at the gallery, the open-menu icon returns. An existing gallery gets the
                // window background reset, currentFragmentName cleared, and is shown with its view
                // re-enabled; otherwise a new one is added.
                ColoringHelper.loadCenterCrop(R.drawable.open_menu, ImageLoader.with(backButton)).into(backButton);
                if (fragmentManager.findFragmentByTag(GalleryFragment.class.getName()) != null) {
                    try {
                        getWindow().setBackgroundDrawableResource(R.drawable.background_main_game);
                    } catch (Exception e) {
                        // Report the failure with its stack trace to the server
                        StringBuilder stringNodes = new StringBuilder();
                        for (int i = 0; i < e.getStackTrace().length; i++) {
                            stringNodes.append(e.getStackTrace()[i]).append("\n");
                        }
                        String stringToSend = " " + this.getClass().getSimpleName() + "__" + this.getClass().getName() + "_628_" + stringNodes;
                        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), stringToSend);
                        ApiClient.getInstance().api.send_error_in_app(new ClientInfo(this), body).enqueue(new ErrorCallback(17));

                    }
                    currentFragmentName = null;
                    GalleryFragment mainFragment = (GalleryFragment) fragmentManager.findFragmentByTag(GalleryFragment.class.getName());
                    if (mainFragment != null) {
                        final FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.show(mainFragment);
                        transaction.commitNow();
                        mainFragment.getView().setVisibility(View.VISIBLE);
                        mainFragment.getView().setEnabled(true);
                    }
                } else {
                    showStartFragment();
                }
            }
            // Applied last, so these params replace the gallery layout that showStartFragment may
            // have just set.
            fragmentContainer.setLayoutParams(modeParams);
        } else if (stage == 2) {
            // Stage 2 removes any split image fragment synchronously; nothing else changes.
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment content = fragmentManager.findFragmentByTag(SplitImageFragment.class.getName());
            if (content != null) {
                final FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(content);
                transaction.commitNow();
                if (fragment.getClass().getName().equals(GalleryFragment.class.getName())) {
                    if (fragmentManager.findFragmentByTag(GalleryFragment.class.getName()) != null) {
                        GalleryFragment galleryFragment = (GalleryFragment) fragmentManager.findFragmentByTag(GalleryFragment.class.getName());
                    }

                }
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Views are bound and the click listener is set before the progress check, so they exist
        // even when onCreate returns early.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode);

        rootFrame = findViewById(R.id.root_frame);
        backButton = findViewById(R.id.activity_mode__back_button);
        rootLayout = findViewById(R.id.activity_mode__background);
        fragmentContainer = findViewById(R.id.activity_mode__frame);

        backButton.setOnClickListener(this);

        // A recreated activity reuses the saved progress instead of querying the database.
        if (savedInstanceState != null) {
            progress = (ProgressDetails) savedInstanceState.getSerializable("progress");
        } else {
            // Load the saved progress of the free drawing activity
            TaskDispatcher levelDao = AppDatabase.getInstance(this).progressDao();
            // Selects progress rows with activity type 0 whose name equals the bound value; only
            // the first row is read below.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from progress where activity_type=0 and activity_name=?  ", 1);
            query.bindString(1, "drawing_free_drawing");
            // The query runs directly on the RoomDatabase held in the DAO's primary field.
            RoomDatabase database = (RoomDatabase) levelDao.primary;
            database.assertNotSuspendingTransaction();
            Cursor cursor = database.query(query, null);
            ProgressDetails details;
            try {
                int idActivityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_activity");
                int activityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity_name");
                int dirActivityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dir_activity");
                int photoPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_path");
                int progressPercentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress_percent_progress");
                int countLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count_level_progress");
                int stagesCompletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number_stages_completed_progress");
                int lastUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_update_progress");
                int entryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entry_count_progress");
                int indexShowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index_show");
                int showHelpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_show_help");
                int activityTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity_type");
                // No matching row leaves details null. String columns turn SQL NULL into null,
                // while the numeric columns are read without a null check.
                if (cursor.moveToFirst()) {
                    details = new ProgressDetails();
                    details.setIdActivity(cursor.getInt(idActivityIndex));
                    details.setActivityName(cursor.isNull(activityNameIndex) ? null : cursor.getString(activityNameIndex));
                    details.setDirActivity(cursor.isNull(dirActivityIndex) ? null : cursor.getString(dirActivityIndex));
                    details.setPhotoPath(cursor.isNull(photoPathIndex) ? null : cursor.getString(photoPathIndex));
                    details.setProgressPercent(cursor.getFloat(progressPercentIndex));
                    details.setCountLevel(cursor.getInt(countLevelIndex));
                    details.setNumberStagesCompleted(cursor.getInt(stagesCompletedIndex));
                    details.setLastUpdate(cursor.isNull(lastUpdateIndex) ? null : cursor.getString(lastUpdateIndex));
                    details.setEntryCount(cursor.getInt(entryCountIndex));
                    details.setIndexShow(cursor.getInt(indexShowIndex));
                    details.setShowHelp(cursor.getInt(showHelpIndex));
                    details.setActivityType(cursor.getInt(activityTypeIndex));
                } else {
                    details = null;
                }
            } finally {
                // Runs even if a column is missing and getColumnIndexOrThrow throws, so the cursor
                // is always closed and the query released back to Room.
                cursor.close();
                query.release();
            }
            progress = details;
        }

        // With no progress row the activity stays empty: no banner, interstitial, fragments or
        // back-press callback are set up.
        if (progress == null) return;

        ViewHelpers.showBanner(rootFrame, this);
        ScreenHelpers.loadInterstitial(this);

        // Set when a content fragment was restored, so that the gallery is hidden below rather
        // than shown.
        boolean[] status = new boolean[1];

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation, the first content fragment found is shown. The window background is
        // loaded at the size given by ScreenHelpers.screenSize, and the container is stretched to
        // all four sides of the root layout.
        if (savedInstanceState != null) {
            for (int i = 0; i < fragmentClasses.length; i++) {
                if (fragmentManager.findFragmentByTag(fragmentClasses[i].getName()) != null) {
                    Fragment content = fragmentManager.findFragmentByTag(fragmentClasses[i].getName());
                    if (content != null) {
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.show(content);
                        transaction.commitNow();
                        GlideRequestBuilder requestBuilder = ((GlideRequestManager) Glide.with(this))
                                .asDrawable()
                                .loadResource(R.drawable.toolbar_selected_bg_94);
                        RequestBuilder request = requestBuilder.overrideSize(ScreenHelpers.screenSize(this)[0], ScreenHelpers.screenSize(this)[1]);

                        request.into(new BackgroundTarget(this, 1));
                        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
                        layoutParams.startToStart = rootLayout.getId();
                        layoutParams.endToEnd = rootLayout.getId();
                        layoutParams.topToTop = rootLayout.getId();
                        layoutParams.bottomToBottom = rootLayout.getId();
                        fragmentContainer.setLayoutParams(layoutParams);
                        status[0] = true;
                        break;
                    }
                }
            }
        } else {
            // A first launch starts at the gallery.
            showStartFragment();
        }
        // The gallery is hidden behind restored content, or otherwise shown with the gallery
        // layout.
        if (fragmentManager.findFragmentByTag(GalleryFragment.class.getName()) != null) {
            Fragment content = fragmentManager.findFragmentByTag(GalleryFragment.class.getName());
            if (content != null) {
                FragmentTransaction fragmentTransaction;
                if (status[0]) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(content);
                } else {
                    fragmentContainer.setLayoutParams(createContainerLayoutParams());
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.show(content);
                }
                fragmentTransaction.commitNow();
            }
        }
        // A split image fragment left over from before is dropped; commit only schedules this
        // removal.
        if (fragmentManager.findFragmentByTag(SplitImageFragment.class.getName()) != null) {
            Fragment content = fragmentManager.findFragmentByTag(SplitImageFragment.class.getName());
            if (content != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(content);
                fragmentTransaction.commit();
            }
        }
        ColoringHelper.loadCenterCrop(R.drawable.open_menu, (GlideRequestManager) Glide.with(this)).into(backButton);

        // Registered only after progress has loaded, since the early return above skips it.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 6));

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == backButton.getId()) {
            // Without a content screen, back finishes directly; with one, the button hides and
            // exitWithAnimation decides what happens.
            if (currentFragmentName == null) {
                loaded = true;
                finish();
            } else {
                backButton.setVisibility(View.INVISIBLE);
                exitWithAnimation();
            }
        }
    }

    @Override
    public final void onPause() {
        // Sound is paused only when loaded is false; the finishing paths in this class set it to
        // true first.
        if (!loaded) {
            SoundPlayerBase.pause();
        }
        ViewHelpers.pauseBanner(rootFrame);
        SoundManager.getInstance().releasePlayerWithCode();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reset on every resume, so a later ordinary pause pauses the sound again.
        loaded = false;
        ViewHelpers.resumeBanner(rootFrame);
        SoundPlayerBase.resume();
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so onCreate can restore progress without a database query.
        outState.putSerializable("progress", progress);
    }


}
