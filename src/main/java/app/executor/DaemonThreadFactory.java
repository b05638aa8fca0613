/*
 * Thread factory that wraps each given runnable in a new DaemonThread and returns it.
 */
package app.executor;

import app.thread.DaemonThread;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory
    implements ThreadFactory
{
    public final Thread newThread(Runnable runnable)
    {
        return new DaemonThread(runnable);
    }
}
