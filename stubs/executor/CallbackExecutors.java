package executor;

import java.util.concurrent.Executor;

/** Stands in for the direct executor (runs each task on the calling thread). */
public final class CallbackExecutors {
    public static final Executor direct = Runnable::run;
}
