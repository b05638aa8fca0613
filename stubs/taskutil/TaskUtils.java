package taskutil;

import tasks.Task;

/** Stands in for Play services' Tasks.forException in the AppSet client copy. */
public final class TaskUtils {
    public static Task forException(Exception exception) {
        Task task = new Task();
        task.setException(exception);
        return task;
    }
}
