/*
 * Thread factory that names its threads and wraps each runnable so the strict mode setting and
 * throwable handling apply inside the thread.
 */
package app.executor;

import com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory
    implements ThreadFactory
{

    public final String name;
    public final boolean strictModeEnabled;
    public final ThreadFactory delegate;
    public final UncaughtThrowableStrategy exceptionHandler;
    /**
     * Numbers threads from 0 upward, one per call; the atomic increment keeps numbers distinct
     * across callers.
     */
    public final AtomicInteger threadCounter = new AtomicInteger();

    public NamedThreadFactory(DaemonThreadFactory threadFactory, String threadName, boolean strictMode)
    {
        exceptionHandler = UncaughtThrowableStrategy.DEFAULT;
        delegate = threadFactory;
        name = threadName;
        strictModeEnabled = strictMode;
    }

    public final Thread newThread(Runnable runnable)
    {
        Thread thread = delegate.newThread(new DispatchTask(this, 0, runnable));
        // With name "source", the first two threads become glide-source-thread-0 and
        // glide-source-thread-1.
        thread.setName((new StringBuilder(String.valueOf(name).length() + 22)).append("glide-").append(name).append("-thread-").append(threadCounter.getAndIncrement()).toString());
        return thread;
    }
}
