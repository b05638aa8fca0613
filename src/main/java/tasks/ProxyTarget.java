/*
 * Both callbacks reach the hosting BaseAdActivity through the AdAnimationListener target, stop its
 * screen view and game view through stop, and then post a dispatch task to the UI thread. Any
 * other kind of target, null included, makes both callbacks do nothing, because instanceof is
 * false for it.
 */
package tasks;

import app.ads.AdAnimationListener;
import app.ads.BaseAdActivity;
import app.ads.DispatchRunnable;
import app.ads.DispatchTask;
import app.view.StatusListener;

/**
 * Holds the object a callback acts for. As the celebration screen's listener (target is the
 * AdAnimationListener that showed it), an end event (code above 7) stops the game view and
 * removes it; a message stops it and is reported to the web service before the view goes.
 */
public class ProxyTarget implements StatusListener {
    /**
     * Only an AdAnimationListener target makes the callbacks act; its host field supplies the
     * activity whose views are stopped.
     */
    public final Object target;

    public ProxyTarget(Object target) {
        this.target = target;
    }

    @Override
    public void onEvent(int code) {
        if (code > 7 && target instanceof AdAnimationListener) {
            BaseAdActivity host = ((AdAnimationListener) target).host;
            // With no game view there is nothing to stop or remove, so the event posts no task at
            // all.
            if (host.adView == null) {
                return;
            }
            stop(host);
            // stop runs first, on the calling thread, so the views have already ended when the
            // posted task runs on the UI thread.
            host.runOnUiThread(new DispatchTask(this, 0));
        }
    }

    @Override
    public void onMessage(String message) {
        if (target instanceof AdAnimationListener) {
            BaseAdActivity host = ((AdAnimationListener) target).host;
            stop(host);
            host.runOnUiThread(new DispatchRunnable(this, 0, message));
        }
    }

    /**
     * Both views must exist, or neither is touched. screenView ends before adView stops.
     */
    private static void stop(BaseAdActivity host) {
        if (host.adView != null && host.screenView != null) {
            host.screenView.onEnd();
            host.adView.stop();
        }
    }
}
