package tasks;

import com.google.android.gms.tasks.Task;

/** A completed Play services Task as the hub ComponentHandler reads it (isSuccessful, getValue). */
public final class Result {
    public final Task task;

    public Result(Task task) {
        this.task = task;
    }

    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    public Object getValue() {
        return task.getResult();
    }
}
