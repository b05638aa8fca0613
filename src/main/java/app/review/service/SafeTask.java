package app.review.service;

import tasks.TaskCompletion;

public abstract class SafeTask implements Runnable {

    public final TaskCompletion callback;

    public SafeTask(TaskCompletion callback) {
        this.callback = callback;
    }

    public SafeTask() {
        this.callback = null;
    }

    /**
     * Exceptions from execute go to callback instead of escaping the thread, and without a
     * callback they are dropped.
     */
    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            if (callback != null) {
                callback.fail(e);
            }
        }
    }

    public abstract void execute();
}
