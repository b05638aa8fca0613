package context;

/** Stands in for Kotlin's EmptyCoroutineContext. */
public final class EmptyContext {
    public static final EmptyContext instance = new EmptyContext();
}
