/*
 * Runnable base that runs execute() and routes any Exception it throws into the optional
 * TaskCompletionSource instead of letting it escape the thread.
 */
package app.review.service;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class SafeTask implements Runnable {

    public final TaskCompletionSource callback;

    public SafeTask(TaskCompletionSource callback) {
        this.callback = callback;
    }

    /**
     * run() still catches exceptions from execute(), but with a null callback it has nowhere to
     * report them.
     */
    public SafeTask() {
        this.callback = null;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            // trySetException does nothing if the task already completed, so a late failure never
            // replaces an earlier result.
            if (callback != null) {
                callback.trySetException(e);
            }
        }
    }

    public abstract void execute();
}
