/*
 * Holds the connection state for one remote service: the bound service interface, the
 * ServiceConnection, the isBound flag and two collections of outstanding work. pendingTasks holds
 * SafeTasks whose callbacks BinderDeathRecipient fails. pendingCompletions holds
 * TaskCompletionSources that failPendingRequests fails under the lock. Work runs on a background
 * Handler from getHandler, shared by every connector with the same service name.
 */
package app.review.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IInterface;
import android.os.Process;
import android.os.RemoteException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import logging.Logger;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceConnector {

    /**
     * Static cache from service name to Handler, so connectors for the same service share one
     * thread; every access in getHandler synchronizes on the map itself.
     */
    public static final HashMap handlerMap = new HashMap<>();

    public ServiceConnectionImpl connection;

    public final Context context;

    public final Logger logger;

    public final String serviceName;

    public final Intent serviceIntent;

    public final ArrayList pendingTasks = new ArrayList<>();

    public boolean isBound;

    public IInterface service;

    public final HashSet pendingCompletions = new HashSet<>();

    public final Object lock = new Object();

    public final BinderDeathRecipient deathRecipient = new BinderDeathRecipient(this);

    public final AtomicInteger requestCounter = new AtomicInteger(0);


    public final WeakReference ownerRef;

    public ServiceConnector(Context context, Logger logger, Intent serviceIntent) {
        this.context = context;
        this.logger = logger;
        // The service name is fixed here rather than taken from the intent; it also names the
        // handler thread and prefixes the death messages.
        this.serviceName = "com.google.android.finsky.inappreviewservice.InAppReviewService";
        this.serviceIntent = serviceIntent;
        this.ownerRef = new WeakReference<>(null);
    }

    public final Handler getHandler() {

        synchronized (handlerMap) {

            HashMap handlers = ServiceConnector.handlerMap;

            String name = serviceName;

            if (!handlers.containsKey(name)) {
                // Created on the first request for this name. The thread is started before
                // getLooper so its looper exists, and background priority keeps it below the UI
                // thread.
                HandlerThread handlerThread = new HandlerThread(name, Process.THREAD_PRIORITY_BACKGROUND);
                handlerThread.start();
                handlers.put(name, new Handler(handlerThread.getLooper()));
            }

            return (Handler) handlers.get(name);
        }
    }

    public final void failPendingRequests() {

        synchronized (lock) {

            Iterator iterator = pendingCompletions.iterator();

            while (iterator.hasNext()) {
                // Each completion gets its own exception, and trySetException leaves
                // already-finished tasks unchanged.
                RemoteException exception = new RemoteException(serviceName + " : Binder has died.");
                ((TaskCompletionSource) iterator.next()).trySetException(exception);
            }

            // Cleared while the lock is still held, so no completion is failed twice.
            pendingCompletions.clear();
        }
    }
}
