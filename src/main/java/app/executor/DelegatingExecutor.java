/*
 * Wraps a ThreadPoolExecutor behind the ExecutorService interface, passing every call, toString
 * included, straight to it with the same arguments and returning its result unchanged. Shutdown,
 * termination and submission therefore follow the wrapped pool's own rules.
 */
package app.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutor
    implements ExecutorService
{

    /**
     * Ten seconds in milliseconds, 10000, assigned once in the static initializer.
     */
    public static final long timeoutMillis;
    /**
     * Static, so it is shared by all instances; volatile makes each write visible to other
     * threads.
     */
    public static volatile int activeTasks;
    /**
     * The wrapped pool; the constructor takes only a ThreadPoolExecutor, so every delegated call
     * reaches one.
     */
    public final ExecutorService delegate;

    public DelegatingExecutor(ThreadPoolExecutor executorService) {
        delegate = executorService;
    }

    public final boolean awaitTermination(long timeout, TimeUnit unit)
        throws InterruptedException
    {
        return delegate.awaitTermination(timeout, unit);
    }

    public final void execute(Runnable runnable)
    {
        delegate.execute(runnable);
    }

    public final List invokeAll(Collection collection)
        throws InterruptedException
    {
        return delegate.invokeAll(collection);
    }

    public final List invokeAll(Collection collection, long timeout, TimeUnit unit)
        throws InterruptedException
    {
        return delegate.invokeAll(collection, timeout, unit);
    }

    public final Object invokeAny(Collection collection)
        throws InterruptedException, ExecutionException
    {
        return delegate.invokeAny(collection);
    }

    public final Object invokeAny(Collection collection, long timeout, TimeUnit unit)
        throws InterruptedException, ExecutionException, TimeoutException
    {
        return delegate.invokeAny(collection, timeout, unit);
    }

    public final boolean isShutdown()
    {
        return delegate.isShutdown();
    }

    public final boolean isTerminated()
    {
        return delegate.isTerminated();
    }

    public final void shutdown()
    {
        delegate.shutdown();
    }

    public final List shutdownNow()
    {
        return delegate.shutdownNow();
    }

    public final Future submit(Runnable runnable)
    {
        return delegate.submit(runnable);
    }

    public final Future submit(Runnable runnable, Object result)
    {
        return delegate.submit(runnable, result);
    }

    public final Future submit(Callable callable)
    {
        return delegate.submit(callable);
    }

    public final String toString()
    {
        return delegate.toString();
    }

    /**
     * Runs once at class load, so the final value is fixed before any code can read it.
     */
    static 
    {
        timeoutMillis = TimeUnit.SECONDS.toMillis(10L);
    }
}
