package tasks;

/** Stands in for Play core's TaskCompletionSource as the review service copy fails it (trySetException as fail). */
public interface TaskCompletion {
    void fail(Exception exception);
}
