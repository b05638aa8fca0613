/*
 * Reacts to the death of the remote service's binder by failing every outstanding task of its
 * ServiceConnector with a RemoteException. It logs first, then fails and clears the pendingTasks
 * list. Last it calls failPendingRequests, which fails the completions held under the connector's
 * lock.
 */
package app.review.service;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.l0_2;

import java.util.Iterator;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {


    public final ServiceConnector owner;

    public BinderDeathRecipient(ServiceConnector owner) {
        this.owner = owner;
    }

    @Override
    public final void binderDied() {

        ServiceConnector connector = this.owner;
        connector.logger.log("reportBinderDeath");
        l0_2.s(connector.ownerRef.get());
        String serviceName = connector.serviceName;
        Object[] logArgs = new Object[]{serviceName};
        connector.logger.log("%s : Binder has died.", logArgs);

        Iterator iterator = connector.pendingTasks.iterator();

        while (iterator.hasNext()) {
            SafeTask safeTask = (SafeTask) iterator.next();
            // A fresh exception is made for each task, so each callback gets its own instance
            // naming the service.
            RemoteException exception = new RemoteException(String.valueOf(serviceName).concat(" : Binder has died."));
            TaskCompletionSource callback = safeTask.callback;
            // A task built with the no-argument SafeTask constructor has no callback, so it is
            // only dropped from the list.
            if (callback != null) {
                callback.trySetException(exception);
            }
        }

        // Cleared only after the loop, so each task is failed once and the list is empty for later
        // work.
        connector.pendingTasks.clear();
        connector.failPendingRequests();
    }
}
