/*
 * Runnable that, when run, posts a DispatchTask wrapping itself onto the given FrameLayout's
 * message queue, so that task runs later rather than inside run. Kind 0 passes 2 as the task's
 * second argument, and any other kind passes 3.
 */
package ad.config;

import android.widget.FrameLayout;

import app.ads.DispatchTask;

public final class DelayedLayoutRunnable implements Runnable {
    public final FrameLayout layout;
    public final int kind;

    public DelayedLayoutRunnable(FrameLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Posts a follow-up task onto the layout; the task id depends on the kind
        switch (this.kind) {
            case 0:
                // A null layout makes run do nothing, so no task is posted.
                if (layout != null) {
                    layout.post(new DispatchTask(this, 2));
                    return;
                }
                return;
            default:
                if (layout != null) {
                    layout.post(new DispatchTask(this, 3));
                    return;
                }
                return;
        }
    }
}
