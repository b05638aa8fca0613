/*
 * Shows the game view that follows a Lottie ad animation, and tidies up when that animation stops.
 * On cancel or pause it only removes the animation view from the container. On end, provided the
 * activity is not finishing and the host has no game view yet, it builds either a SnowfallView
 * (given a fresh SnowfallDrawable) or an ImageCache. It stores that view in the host's adView,
 * adds it to the container, wires the host's screenView to a ProxyTarget and starts it. The host's
 * adView field is the shared state that stops a later end event from adding a second view.
 */
package app.ads;

import com.airbnb.lottie.LottieAnimationView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import tasks.ProxyTarget;
import app.snow.SnowfallDrawable;
import app.snow.SnowfallView;
import app.view.GameView;
import cache.ImageCache;

import java.util.ArrayList;

public final class AdAnimationListener extends AnimatorListenerAdapter {
    public final BaseAdActivity host;
    public final ViewGroup container;
    public final Activity activity;
    public final LottieAnimationView adView;
    public final String adClassName;

    public AdAnimationListener(BaseAdActivity parent, ViewGroup vg, Activity act, LottieAnimationView view, String className) {
        super();
        host = parent;
        container = vg;
        activity = act;
        adView = view;
        adClassName = className;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        ViewGroup vg = container;
        if (vg == null) return;
        vg.removeView(adView);
        // With a null container the method returns before reaching super, so nothing else runs for
        // this event.
        super.onAnimationCancel(animation);
    }

    @Override
    public final void onAnimationPause(Animator animation) {
        ViewGroup vg = container;
        if (vg == null) return;

        LottieAnimationView view = adView;
        if (view != null) {
            view.clearAnimation();
            vg.removeView(adView);
        }

        super.onAnimationPause(animation);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ViewGroup vg = container;
        if (vg == null) return;

        Activity activity = this.activity;
        // No game view is built or added once the activity has begun finishing; the animation view
        // is left in place in that case.
        if (activity.isFinishing()) return;

        vg.removeView(adView);

        BaseAdActivity host = this.host;
        // Only the first end event that finds host.adView null creates a view; any later one just
        // removes its animation and returns.
        if (host.adView != null) return;

        String clsName = adClassName;
        if (clsName == null) return;

        GameView newView;
        // The view type is chosen by comparing the fully qualified class name, so a caller must
        // pass exactly SnowfallView's getName() value to get snowfall; any other non-null name
        // falls through to ImageCache.
        if (clsName.equals(SnowfallView.class.getName())) {
            SnowfallView snowfallView = new SnowfallView(activity);

            SnowfallDrawable snowfallDrawable = new SnowfallDrawable(
                    activity,
                    snowfallView.touchTracker,
                    snowfallView.oldWidth,
                    snowfallView.oldHeight
            );
            // The drawable starts with empty piece and flake lists and both flags cleared, so the
            // first frame draws nothing left over.
            snowfallDrawable.pieces = new ArrayList<>();
            snowfallDrawable.clearRequested = false;
            snowfallDrawable.flakes = new ArrayList<>();
            snowfallDrawable.hitDetected = false;

            snowfallView.screen = snowfallDrawable;
            newView = snowfallView;
        } else {
            newView = new ImageCache(activity);
        }

        // The host field is assigned before configuration, so every following call goes through
        // host.adView and targets this new view.
        host.adView = newView;

        host.adView.setfps(60);
        host.adView.setAll_time_set(3000L);
        host.adView.setVisibility(View.VISIBLE);
        host.adView.setZOrderOnTop(true);

        vg.addView(host.adView);

        // get_screen is read only after the view has been added to the container, and the listener
        // is set before start() is called.
        host.screenView = host.adView.get_screen();
        host.screenView.setListener(new ProxyTarget(this));
        host.adView.start();

        super.onAnimationEnd(animation);
    }
}
