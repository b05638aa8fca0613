// Stands in for Glide's SingleRequest as DispatchRunnable kind 1 (EngineJob's CallResourceReady) uses it.
package request;

import engine.Resource;

public class Request implements RequestCallback {
    public final Tracker tracker = new Tracker();
    public final Object lock = new Object();

    /**
     * Does nothing here, unlike Glide's SingleRequest, which hands the resource to its target and
     * listeners.
     */
    public void onResourceReady(Resource resource, int dataSource) {
    }

    /** Glide's StateVerifier. */
    public static final class Tracker {
        public void check() {
        }
    }
}
