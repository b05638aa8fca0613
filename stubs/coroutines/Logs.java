package coroutines;

/** Stands in for Kotlin coroutines' handleCoroutineException: the throwable goes to the thread's uncaught-exception handler. */
public final class Logs {
    public static void handleException(Object context, Throwable throwable) {
        Thread thread = Thread.currentThread();
        // The context is ignored, so no CoroutineExceptionHandler in it is tried first, as
        // handleCoroutineException would do.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, throwable);
    }
}
