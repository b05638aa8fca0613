package coroutines;

/** Stands in for Kotlin coroutines' CoroutineDispatcher (isDispatchNeeded as shouldDispatch, dispatch). */
public interface TaskQueue {
    /**
     * This takes no context, unlike isDispatchNeeded.
     */
    boolean shouldDispatch();

    void dispatch(Object context, Runnable block);
}
