/*
 * Runnable carrying one deferred job, chosen by an integer kind. Each constructor records a kind,
 * a target and a payload, and run casts both to the types that kind expects, so a mismatched pair
 * fails with a ClassCastException. Kind 0 runs a task inside a NamedThreadFactory thread, 1 tears
 * down a GameView, 2 starts change animations, 3 relays a message, 4 times out an IPC request, and
 * any other kind finishes a service connection attempt.
 */
package app.executor;

import app.account.AccountAccessor;
import app.animation.ChangeAnimator;
import app.animation.ChangeInfo;
import app.animation.ChangeListener;
import app.api.ApiException;
import app.review.core.ApiClient;
import app.connection.ConnectionTask;
import app.ipc.MessengerIpcClient;
import app.ipc.PendingRequest;
import app.manager.ApiKey;
import app.manager.ApiManager;
import app.manager.ClientRecord;
import app.relay.Relay;
import com.google.android.gms.common.ConnectionResult;
import app.view.GameView;

import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class DispatchTask
    implements Runnable
{

    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchTask(MessengerIpcClient ipcClient, PendingRequest request)
    {
        kind = 4;
        payload = ipcClient;
        target = request;
    }

    /**
     * General form; NamedThreadFactory uses it with kind 0, passing itself and the runnable to
     * wrap.
     */
    public DispatchTask(Object owner, int type, Object argument)
    {
        kind = type;
        target = owner;
        payload = argument;
    }

    /**
     * Only the relay and the message are kept; run sends the message to the relay's sink.
     */
    public DispatchTask(Relay relay, String message, Bundle bundle)
    {
        kind = 3;
        this.target = relay;
        this.payload = message;
    }

    public final void run()
    {
        switch (kind) {
        default:
            // The record is looked up afresh by key, so nothing happens if the client left the
            // manager meanwhile.
            ConnectionTask task = (ConnectionTask)target;
            ClientRecord record = (ClientRecord)((ApiManager)task.manager).clients.get((ApiKey)task.key);
            if (record != null)
            {
                ConnectionResult connectionResult = (ConnectionResult)payload;
                // Error code 0 means success; any other result goes to the record unchanged.
                if (connectionResult.getErrorCode() == 0)
                {
                    task.succeeded = true;
                    ApiClient apiClient = (ApiClient)task.client;
                    // Sign-in clients connect only when an account accessor exists, using the
                    // task's scopes; others connect at once with no accessor and their own scopes.
                    if (apiClient.requiresSignIn())
                    {
                        if (task.succeeded)
                        {
                            AccountAccessor accessor = (AccountAccessor)task.accountAccessor;
                            if (accessor != null)
                            {
                                Set scopes = (Set)task.scopes;
                                apiClient.connect(accessor, scopes);
                            }
                        }
                    } else
                    {
                        try
                        {
                            apiClient.connect(null, apiClient.getScopes());
                        }
                        catch (SecurityException e)
                        {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                            apiClient.disconnect("Failed to get service from broker.");
                            record.deliverResult(new ConnectionResult(10), null);
                        }
                    }
                } else
                {
                    record.deliverResult(connectionResult, null);
                }
            }
            return;

        case 0:
            NamedThreadFactory factory = (NamedThreadFactory)target;
            // Set inside the new thread, so the policy covers only this thread: any network access
            // on it kills the process.
            if (factory.strictModeEnabled)
            {
                StrictMode.setThreadPolicy((new android.os.StrictMode.ThreadPolicy.Builder()).detectNetwork().penaltyDeath().build());
            }
            // Throwables from the wrapped runnable go to the factory's handler instead of escaping
            // the thread.
            try
            {
                ((Runnable)payload).run();
            }
            catch (Throwable throwable)
            {
                factory.exceptionHandler.handle(throwable);
            }
            return;

        case 1:
            GameView gameView = (GameView)target;
            // The view is stopped and hidden before its screen is released and it leaves its
            // parent, the payload.
            gameView.stop();
            gameView.setVisibility(View.INVISIBLE);
            if (gameView.get_screen() != null)
            {
                gameView.get_screen().release();
            }
            ((ViewGroup)payload).removeView(gameView);
            return;

        case 2:
            // Each change pairs an old and a new holder, either possibly null; both views get the
            // animator's duration, join pendingAnimations before starting, and their listeners get
            // 0 for old and 1 for new.
            ArrayList changes = (ArrayList)payload;
            Iterator iterator = changes.iterator();
            while (iterator.hasNext())
            {
                ChangeInfo changeInfo = (ChangeInfo)iterator.next();
                ChangeAnimator changeAnimator = (ChangeAnimator)target;
                Object oldHolder = changeInfo.oldHolder;
                View newView;
                View oldView;
                ArrayList pendingAnimations;
                long duration;
                if (oldHolder == null)
                {
                    oldView = null;
                } else
                {
                    oldView = changeInfo.oldHolder.itemView;
                }
                if (changeInfo.newHolder == null)
                {
                    newView = null;
                } else
                {
                    newView = changeInfo.newHolder.itemView;
                }
                pendingAnimations = changeAnimator.pendingAnimations;
                duration = changeAnimator.duration;
                if (oldView != null)
                {
                    ViewPropertyAnimator oldAnimator = oldView.animate().setDuration(duration);
                    pendingAnimations.add(changeInfo.oldHolder);
                    // The old view moves by the from-to offset while fading out; fromX 10 and toX
                    // 40 shift it 30 pixels right.
                    oldAnimator.translationX(changeInfo.toX - changeInfo.fromX);
                    oldAnimator.translationY(changeInfo.toY - changeInfo.fromY);
                    oldAnimator.alpha(0.0F).setListener(new ChangeListener(changeAnimator, changeInfo, oldAnimator, oldView, 0)).start();
                }
                if (newView != null)
                {
                    ViewPropertyAnimator newAnimator = newView.animate();
                    pendingAnimations.add(changeInfo.newHolder);
                    newAnimator.translationX(0.0F).translationY(0.0F).setDuration(duration).alpha(1.0F).setListener(new ChangeListener(changeAnimator, changeInfo, newAnimator, newView, 1)).start();
                }
            }
            // The batch is emptied and dropped from pendingChanges so it is not processed again.
            changes.clear();
            ((ChangeAnimator)target).pendingChanges.remove(changes);
            return;

        case 3:
            ((Relay)target).sink.send((String)payload);
            return;

        case 4:
            MessengerIpcClient ipcClient = (MessengerIpcClient)payload;
            int requestId = ((PendingRequest)target).requestId;
            // Under the client's lock the request is looked up again by id; if a reply already
            // removed it nothing happens, otherwise it is removed, failed with a timeout
            // ApiException, and the client cleans up.
            synchronized (ipcClient)
            {
                PendingRequest pending = (PendingRequest)ipcClient.requests.get(requestId);
                if (pending != null) {
                    Log.w("MessengerIpcClient", (new StringBuilder(34)).append("Timing out request: ").append(requestId).toString());
                    ipcClient.requests.remove(requestId);
                    pending.fail(new ApiException("Timed out waiting for response", null));
                    ipcClient.cleanUp();
                }
            }
            return;
        }
    }

}
