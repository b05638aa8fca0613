/*
 * Hosts a coloring game screen with two containers. A menu list fragment sits in a column below
 * the home button. Coloring fragments go into a separate container, and a retained drawing
 * fragment fills the whole root. The progress object comes from the intent or saved state and is
 * handed to the list fragment as its "progress" argument. currentFragmentName is shared state:
 * when it is null the list is on screen, and the home button, dismissColoring and restoreFragment
 * all branch on it. Fragments drive layout changes through onStageChanged. Failures to set the
 * window background are sent as plain text to a remote error endpoint.
 */
package com.prisavan.baby.games.coloring.book.kids.Drawing_Coloring_Shape;

import app.slide.BackgroundTarget;
import app.slide.SplitImageFragment;
import app.slide.StageListener;

import actions.ExitAction;

import app.media.GlideRequestBuilder;
import app.media.GlideRequestManager;
import app.media.SoundManager;
import app.media.SoundPlayerBase;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.prisavan.baby.games.coloring.book.kids.ViewHelpers;
import com.prisavan.baby.games.coloring.book.kids.ScreenHelpers;
import com.bumptech.glide.RequestBuilder;

import callbacks.ErrorCallback;

import app.ads.BaseAdActivity;

import app.coloring.ColoringHelper;

import app.progress.ProgressDetails;

import app.coloring.ui.DrawingFragment;
import app.coloring.ui.DrawingListFragment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import loader.ImageLoader;


import callbacks.BackPressCallback;

import com.prisavan.baby.games.coloring.book.kids.R;
import com.prisavan.baby.games.coloring.book.kids.webservice.ApiClient;
import com.prisavan.baby.games.coloring.book.kids.webservice.ClientInfo;

/**
 * Acts as the home button's click listener and as the StageListener that fragments call to swap
 * content in or out.
 */
public class Drawing_Coloring_Shape extends BaseAdActivity implements View.OnClickListener, StageListener {

    public FrameLayout bannerContainer;
    public ImageView homeButton;
    public ConstraintLayout rootLayout;
    public FrameLayout fragmentContainer;

    /**
     * Serializable state that is read in onCreate, written back in onSaveInstanceState and passed
     * to every DrawingListFragment this activity creates in showMainMenu.
     */
    public ProgressDetails progress;
    /**
     * Holds the class name of the fragment passed as host to showColoringFragment, and is null
     * while the list menu is the active screen; the home button finishes the activity only when it
     * is null.
     */
    public String currentFragmentName;

    /**
     * Fragments are looked up by their class name used as tag; these are reshown full-screen after
     * recreation and removed when returning to the list.
     */
    public final Class[] retainedFragmentClasses = {
            DrawingFragment.class
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colring);
        bannerContainer = findViewById(R.id.banner_container);
        homeButton = findViewById(R.id.home_button);
        rootLayout = findViewById(R.id.coloring_root);
        fragmentContainer = findViewById(R.id.fragment_container);
        homeButton.setOnClickListener(this);
        // The intent extra is the starting value; on recreation the saved copy replaces it, so
        // changes made during the session survive.
        progress = (ProgressDetails) getIntent().getSerializableExtra("progress");
        if (savedInstanceState != null) {
            progress = (ProgressDetails) savedInstanceState.getSerializable("progress");
        }
        ViewHelpers.showBanner(bannerContainer, this);
        ScreenHelpers.loadInterstitial(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Records whether a retained fragment was brought back, which later decides whether the
        // list fragment is hidden or shown.
        boolean restoredFragment = false;
        if (savedInstanceState != null) {
            // On recreation, the loop stops at the first retained class whose tagged fragment
            // still exists.
            for (int i = 0; i < retainedFragmentClasses.length; i++) {
                if (fragmentManager.findFragmentByTag(retainedFragmentClasses[i].getName()) != null) {
                    Fragment fragment =
                            fragmentManager.findFragmentByTag(retainedFragmentClasses[i].getName());
                    if (fragment != null) {
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.show(fragment);
                        fragmentTransaction.commitNow();
                        // Load a screen-sized background behind the restored fragment
                        GlideRequestBuilder request = ((GlideRequestManager) Glide.with(this)).asDrawable()
                                .loadResource(R.drawable.toolbar_selected_bg_94);
                        // Width and height both come from screenSize, so the background request is
                        // sized to the full screen, e.g. a 1080x1920 screen gives
                        // overrideSize(1080, 1920).
                        int width = ScreenHelpers.screenSize(this)[0];
                        int[] screenSize = ScreenHelpers.screenSize(this);
                        restoredFragment = true;
                        RequestBuilder target = request.overrideSize(width, screenSize[1]);
                        target.into(new BackgroundTarget(this, 6));
                        // A size of 0 with constraints on all four sides of the root means
                        // match-constraints, so the container fills the whole root instead of the
                        // 70% column from buildContainerParams.
                        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
                        params.startToStart = rootLayout.getId();
                        params.endToEnd = rootLayout.getId();
                        params.topToTop = rootLayout.getId();
                        params.bottomToBottom = rootLayout.getId();
                        fragmentContainer.setLayoutParams(params);
                        break;
                    }
                }
            }
        } else {
            // On a first start there is nothing to restore, so the list menu is added.
            showMainMenu();
        }
        // A list fragment restored alongside a retained fragment is hidden behind it; otherwise it
        // gets the column layout back and is shown.
        if (fragmentManager.findFragmentByTag(DrawingListFragment.class.getName()) != null) {
            Fragment fragment = fragmentManager.findFragmentByTag(DrawingListFragment.class.getName());
            if (fragment != null) {
                FragmentTransaction fragmentTransaction;
                if (restoredFragment) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.hide(fragment);
                } else {
                    fragmentContainer.setLayoutParams(buildContainerParams());
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.show(fragment);
                }
                fragmentTransaction.commitNow();
            }
        }

        // A coloring fragment left from before recreation is removed rather than shown again; this
        // commit is queued, not run immediately.
        if (fragmentManager.findFragmentByTag(SplitImageFragment.class.getName()) != null) {
            Fragment fragment = fragmentManager.findFragmentByTag(SplitImageFragment.class.getName());
            if (fragment != null) {
                FragmentTransaction fragmentTransaction =
                        fragmentManager.beginTransaction();
                fragmentTransaction.remove(fragment);
                fragmentTransaction.commit();
            }
        }

        GlideRequestManager requests = (GlideRequestManager) Glide.with(this);
        ColoringHelper.loadCenterCrop(R.drawable.open_menu, requests).into(homeButton);
        // Back presses go to a BackPressCallback bound to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 7));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreate pick up the latest progress after the activity is recreated.
        outState.putSerializable("progress", progress);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == homeButton.getId()) {
            // With no coloring target the home button leaves the activity; setting the inherited
            // loaded flag first makes onPause skip pausing SoundPlayerBase.
            if (currentFragmentName == null) {
                loaded = true;
                finish();
            } else {
                // Otherwise the button is hidden while dismissColoring tears down the coloring
                // view.
                homeButton.setVisibility(View.INVISIBLE);
                dismissColoring();
            }
        }
    }

    /**
     * Clears the current target, then adds a new list fragment carrying progress into the column
     * container. commitAllowingStateLoss queues the add even after state is saved. Because that
     * commit has not run yet, the fragment's recyclerView may still be null, which the null check
     * guards.
     */
    public final void showMainMenu() {
        currentFragmentName = null;
        DrawingListFragment drawingListFragment = new DrawingListFragment();
        Bundle bundle = new Bundle();
        new com.google.gson.Gson();
        bundle.putSerializable("progress", progress);
        fragmentContainer.setLayoutParams(buildContainerParams());
        drawingListFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, drawingListFragment, DrawingListFragment.class.getName());
        fragmentTransaction.commitAllowingStateLoss();

        View recyclerView = drawingListFragment.recyclerView;
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
            drawingListFragment.recyclerView.setEnabled(true);
        }
        // Resets the home icon to the menu image, because onStageChanged may have swapped it for
        // the gallery image.
        ColoringHelper.loadCenterCrop(R.drawable.open_menu, ImageLoader.with(homeButton)).into(homeButton);
        homeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Puts a SplitImageFragment with the given background into the separate fragment_coloring
     * container. commitNow makes sure the fragment exists before host and callbackOwner are
     * assigned. currentFragmentName is then set to the host's class name, so the home button
     * dismisses coloring instead of finishing.
     */
    public final void showColoringFragment(int backgroundRes, Fragment host, ConstraintLayout.LayoutParams originalParams) {
        SplitImageFragment coloringFragment = new SplitImageFragment();
        Bundle args = new Bundle();
        args.putInt("background_id", backgroundRes);
        coloringFragment.setArguments(args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_coloring, coloringFragment, SplitImageFragment.class.getName());
        fragmentTransaction.commitNow();
        coloringFragment.host = host;
        coloringFragment.callbackOwner = originalParams;
        currentFragmentName = host.getClass().getName();
    }

    /**
     * Builds the list column. It sits below the home button and above the root's bottom, spans the
     * root horizontally at 70% width, and has a bias of 0 that pins it to the left. For example, a
     * 1000px-wide root gives a 700px column starting at x=0.
     */
    public final ConstraintLayout.LayoutParams buildContainerParams() {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        params.topToBottom = homeButton.getId();
        params.rightToRight = rootLayout.getId();
        params.leftToLeft = rootLayout.getId();
        params.bottomToBottom = rootLayout.getId();
        params.matchConstraintPercentWidth = 0.7f;
        params.horizontalBias = 0.0f;
        return params;
    }

    /**
     * Stops sound, drops the tagged overlay view and resets any movement or scaling on the home
     * button. It then removes the coloring fragment while remembering whether its animatorSet was
     * still running. With no current target the activity finishes, but only when no animation was
     * running; with a target an interstitial is shown, and ExitAction receives the animation flag.
     */
    public final void dismissColoring() {
        SoundManager manager = SoundManager.getInstance();
        manager.releasePlayer();
        FragmentManager fragmentManager = getSupportFragmentManager();
        rootLayout.removeView(rootLayout.findViewWithTag("temp_text"));
        homeButton.clearAnimation();
        homeButton.setTranslationX(0.0f);
        homeButton.setTranslationY(0.0f);
        homeButton.setScaleX(1.0f);
        homeButton.setScaleY(1.0f);
        // Set only when the coloring fragment's animatorSet exists and is running; it blocks the
        // direct finish below and is passed on to ExitAction.
        boolean animationRunning = false;
        if (fragmentManager.findFragmentByTag(SplitImageFragment.class.getName()) != null) {
            try {
                SplitImageFragment coloringFragment = (SplitImageFragment) fragmentManager.findFragmentByTag(SplitImageFragment.class.getName());
                if (coloringFragment != null) {
                    if (coloringFragment.animatorSet != null && coloringFragment.animatorSet.isRunning()) {
                        animationRunning = true;
                    }
                    // The fragment is removed only while a coloring target is recorded; otherwise
                    // it is left in place.
                    if (currentFragmentName != null) {
                        coloringFragment.resetAnimations();
                        FragmentTransaction fragmentTransaction =
                                fragmentManager.beginTransaction();
                        fragmentTransaction.remove(coloringFragment);
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                }
            } catch (Exception err) {
                // Any failure while finding, resetting or removing the coloring fragment ends the
                // activity.
                finish();
                Log.e("here", "");
            }
        }

        if (currentFragmentName == null) {
            if (!animationRunning) {
                loaded = true;
                finish();
            }
        } else {
            // Leaving coloring goes through an interstitial first.
            ScreenHelpers.showInterstitial(this, new ExitAction(7, this, animationRunning));
        }
    }

    /**
     * SoundPlayerBase is paused only when the inherited loaded flag is false, i.e. not on the
     * home-button exit paths that set it just before finish.
     */
    @Override
    public final void onPause() {
        if (!loaded) {
            SoundPlayerBase.pause();
        }

        ViewHelpers.pauseBanner(bannerContainer);
        SoundManager.getInstance().releasePlayerWithCode();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing the flag here means a later ordinary pause will pause sound again.
        loaded = false;
        ViewHelpers.resumeBanner(bannerContainer);
        SoundPlayerBase.resume();
    }

    /**
     * In stage 1, the first retained fragment found is removed and the given fragment becomes the
     * content. A non-list fragment is added to fragment_container under its class-name tag, the
     * home icon switches to the gallery image and the list is hidden. The list itself is shown
     * again, or recreated through showMainMenu if absent, and currentFragmentName is cleared. In
     * both cases the container finally takes the caller's originalParams. In stage 2 only the
     * coloring fragment is removed; other stage values do nothing.
     */
    @Override
    public final void onStageChanged(int stage, Fragment fragment, ConstraintLayout.LayoutParams originalParams) {
        if (stage == 1) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The retained-fragment search runs only when the manager holds any fragments.
            if (fragmentManager.getFragments().size() > 0) {
                int size = retainedFragmentClasses.length;
                for (int i = 0; i < size; i++) {
                    Fragment retained = fragmentManager.findFragmentByTag(retainedFragmentClasses[i].getName());
                    if (retained != null) {
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.remove(retained);
                        fragmentTransaction.commitNow();
                        break;
                    }
                }
            }
            homeButton.setVisibility(View.VISIBLE);
            // Classes are compared by name, so only an exact DrawingListFragment counts as the
            // list; subclasses take the add branch.
            if (!fragment.getClass().getName().equals(DrawingListFragment.class.getName())) {
                FragmentManager addManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = addManager.beginTransaction();
                fragmentTransaction.add(R.id.fragment_container, fragment, fragment.getClass().getName());
                fragmentTransaction.commitNow();
                ColoringHelper.loadCenterCrop(R.drawable.open_side_menu_gallery, ImageLoader.with(homeButton)).into(homeButton);

                if (fragmentManager.findFragmentByTag(DrawingListFragment.class.getName()) != null) {
                    FragmentTransaction listTransaction =
                            fragmentManager.beginTransaction();
                    listTransaction.hide(fragmentManager.findFragmentByTag(DrawingListFragment.class.getName()));
                    listTransaction.commitNow();
                }

            } else {
                ColoringHelper.loadCenterCrop(R.drawable.open_menu, ImageLoader.with(homeButton)).into(homeButton);

                if (fragmentManager.findFragmentByTag(DrawingListFragment.class.getName()) != null) {
                    try {
                        // Setting the window background can throw; the catch below reports the
                        // failure and the method carries on.
                        getWindow().setBackgroundDrawableResource(R.drawable.background_main_game);
                    } catch (Exception e) {
                        // Report the failure with its stack trace
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < e.getStackTrace().length; i++) {
                            builder.append(e.getStackTrace()[i]);
                            builder.append("\n");
                        }
                        // For example: "
                        // Drawing_Coloring_Shape__com.prisavan.baby.games.coloring.book.kids.Drawing_Coloring_Shape.Drawing_Coloring_Shape_628_"
                        // followed by one stack frame per line. The number tells which call site
                        // failed.
                        String message = " " + getClass().getSimpleName() + "__" + getClass().getName() + "_628_" + builder;
                        // The stack text is posted as a text/plain body together with ClientInfo
                        // for this activity; enqueue sends it asynchronously and passes the result
                        // to ErrorCallback.
                        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), message);
                        ApiClient.getInstance().api
                                .send_error_in_app(new ClientInfo(this), body)
                                .enqueue(new ErrorCallback(18));
                    }
                    currentFragmentName = null;
                    DrawingListFragment listFragment =
                            (DrawingListFragment) fragmentManager.findFragmentByTag(DrawingListFragment.class.getName());
                    if (listFragment != null) {
                        FragmentTransaction listTransaction =
                                fragmentManager.beginTransaction();
                        listTransaction.show(listFragment);
                        listTransaction.commitNow();
                        listFragment.recyclerView.setVisibility(View.VISIBLE);
                        listFragment.recyclerView.setEnabled(true);
                    }
                } else {
                    showMainMenu();
                }
            }
            // Applied after either branch, so it replaces the column params that showMainMenu may
            // have set just above.
            fragmentContainer.setLayoutParams(originalParams);
        } else if (stage == 2) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Stage 2 removes the coloring fragment immediately with commitNow.
            Fragment coloringFragment = fragmentManager.findFragmentByTag(SplitImageFragment.class.getName());
            if (coloringFragment != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(coloringFragment);
                fragmentTransaction.commitNow();

                if (fragment.getClass().getName().equals(DrawingListFragment.class.getName())
                        && fragmentManager.findFragmentByTag(DrawingListFragment.class.getName()) != null) {
                    DrawingListFragment listFragment =
                            (DrawingListFragment) fragmentManager.findFragmentByTag(DrawingListFragment.class.getName());
                }
            }
        }
    }

    /**
     * When given the list's class name, the activity simply finishes. Otherwise it resets the
     * background and sound, shows the existing list in its column or builds a new one, and removes
     * every retained fragment. Existing-list removals are queued with commitAllowingStateLoss,
     * while those before showMainMenu run immediately with commitNow. currentFragmentName ends as
     * null on every path that does not finish.
     */
    public final void restoreFragment(String originalName) {
        if (originalName.equals(DrawingListFragment.class.getName())) {
            currentFragmentName = null;
            loaded = true;
            finish();
            return;
        }
        try {
            getWindow().setBackgroundDrawableResource(R.drawable.background_main_game);
        } catch (Exception e) {
            // Report the failure with its stack trace
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < e.getStackTrace().length; i++) {
                builder.append(e.getStackTrace()[i]);
                builder.append("\n");
            }
            // The report is built the same way as in onStageChanged; only the embedded number
            // differs.
            String message = " " + getClass().getSimpleName() + "__" + getClass().getName() + "_825_" + builder;
            RequestBody body = RequestBody.create(MediaType.parse("text/plain"), message);
            ApiClient.getInstance().api
                    .send_error_in_app(new ClientInfo(this), body)
                    .enqueue(new ErrorCallback(19));
        }
        // Releases the shared player so sound from the previous screen does not carry over to the
        // list.
        SoundManager.getInstance().releasePlayer();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment existingList =
                getSupportFragmentManager().findFragmentByTag(DrawingListFragment.class.getName());
        if (existingList != null) {
            DrawingListFragment drawingListFragment =
                    (DrawingListFragment) getSupportFragmentManager().findFragmentByTag(DrawingListFragment.class.getName());
            Bundle bundle = new Bundle();
            bundle.putSerializable("progress", progress);
            fragmentContainer.setLayoutParams(buildContainerParams());
            if (drawingListFragment != null) {
                // Assumes the list's recyclerView is already created, because this fragment was
                // found in the manager.
                homeButton.setVisibility(View.VISIBLE);
                drawingListFragment.recyclerView.setVisibility(View.VISIBLE);
                drawingListFragment.recyclerView.setEnabled(true);
                FragmentTransaction fragmentTransaction =
                        fragmentManager.beginTransaction();
                fragmentTransaction.show(drawingListFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
            for (int i = 0; i < retainedFragmentClasses.length; i++) {
                if (fragmentManager.findFragmentByTag(retainedFragmentClasses[i].getName()) != null) {
                    Fragment fragment =
                            fragmentManager.findFragmentByTag(retainedFragmentClasses[i].getName());
                    if (fragment != null) {
                        FragmentTransaction fragmentTransaction =
                                fragmentManager.beginTransaction();
                        fragmentTransaction.remove(fragment);
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                }
            }
        } else {
            for (int i = 0; i < retainedFragmentClasses.length; i++) {
                if (fragmentManager.findFragmentByTag(retainedFragmentClasses[i].getName()) != null) {
                    Fragment fragment =
                            fragmentManager.findFragmentByTag(retainedFragmentClasses[i].getName());
                    if (fragment != null) {
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.remove(fragment);
                        fragmentTransaction.commitNow();
                    }
                }
            }
            showMainMenu();
        }
        // Marks the list as active, so the next home press finishes the activity.
        currentFragmentName = null;
    }
}
