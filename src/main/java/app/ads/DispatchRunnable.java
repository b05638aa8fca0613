/*
 * Runs one of several unrelated jobs, chosen by the type fixed at construction, and casts target
 * and argument to the classes its branch expects. The branches tear down an ad view and report an
 * error, deliver a loaded resource to a request, record a click with an appended signal, run
 * JavaScript, and drain a task loop in batches. Others remove a game view, finish a messenger
 * service connection, scale a palette item, and handle a sign-in result. Only the task-loop branch
 * changes argument after construction.
 */
package app.ads;

import callbacks.ErrorCallback;

import logging.Logger;

import adsconfig.AdsSettings;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.U7;
import com.google.android.gms.internal.ads.X7;
import com.google.android.gms.internal.ads.f8;
import com.google.android.gms.internal.ads.i5_2;
import com.prisavan.baby.games.coloring.book.kids.webservice.ClientInfo;

import engine.CallbackException;
import engine.Connection;
import engine.ListenerEntry;
import engine.ListenerSet;
import engine.Resource;

import coroutines.Logs;
import coroutines.TaskQueue;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import messaging.ConnectionRunnable;
import messaging.MessengerConnection;

import connection.SignInHolder;

import common.AccountAccessorBase;
import common.AccountAccessorProxy;
import common.ResolveAccountResponse;
import common.ServiceInterface;

import adutil.AdLog;
import app.review.core.ApiClient;
import binder.MessengerWrapper;
import clicks.ClickInterface;
import app.coloring.ColorItem;
import app.coloring.ColorItemHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import dispatch.TaskLoop;
import com.bumptech.glide.util.Executors;
import app.view.FrameTask;
import manager.ApiManager;
import request.Request;
import request.RequestCallback;
import signin.SignInResponse;
import tasks.ProxyTarget;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    /**
     * Not final because the task-loop branch replaces it with the next task to run.
     */
    public Object argument;

    /**
     * Called for type 6. The connection's monitor is held while the binder is checked and wrapped,
     * the state is set to 2 and a ConnectionRunnable is queued, so code synchronized on the
     * connection never sees it half set up. A null binder, or a RemoteException from wrapping,
     * fails the connection with code 0 and a message and returns without changing its state.
     */
    private final void onServiceConnected() {
        MessengerConnection connection = (MessengerConnection) this.argument;
        IBinder binder = (IBinder) this.target;
        synchronized (connection) {
            if (binder == null) {
                connection.fail(0, "Null service connection");
                return;
            }
            try {
                connection.messenger = new MessengerWrapper(binder);
            } catch (RemoteException e) {
                connection.fail(0, e.getMessage());
                return;
            }
            connection.state = 2;

            ((ScheduledExecutorService) connection.owner.executor).execute(new ConnectionRunnable(connection, 0));
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = 0;
        switch (type) {
            case 0:
                ProxyTarget proxyTarget = (ProxyTarget) this.target;
                // Both views must exist; otherwise the branch does nothing, not even the report.
                if (((AdAnimationListener) proxyTarget.target).host.adView != null && ((AdAnimationListener) proxyTarget.target).host.screenView != null) {
                    // The body is the host's simple class name, two underscores, then the
                    // argument: host class Foo and argument "bar" send Foo__bar as plain text.
                    RequestBody body = RequestBody.create(MediaType.parse("text/plain"), ((AdAnimationListener) proxyTarget.target).host.getClass().getSimpleName() + "__" + ((String) this.argument));
                    // The report is sent asynchronously with enqueue, so the views are hidden,
                    // finished and released without waiting for it.
                    com.prisavan.baby.games.coloring.book.kids.webservice.ApiClient.getInstance().api.send_error_in_app(new ClientInfo(((AdAnimationListener) proxyTarget.target).host.getApplication()), body).enqueue(new ErrorCallback(28));
                    ((AdAnimationListener) proxyTarget.target).host.adView.setVisibility(View.INVISIBLE);
                    ((AdAnimationListener) proxyTarget.target).host.adView.finish();
                    ((AdAnimationListener) proxyTarget.target).host.screenView.release();
                }
                return;
            case 1:
                Request request = (Request) this.argument;
                request.tracker.check();
                // The request's lock is taken before the connection's monitor, and both are held
                // while the resource is delivered and finishCallback runs.
                synchronized (request.lock) {
                    synchronized ((Connection) this.target) {
                        ListenerSet listeners = ((Connection) this.target).listeners;
                        ListenerEntry entry = new ListenerEntry((RequestCallback) this.argument, Executors.directExecutor());
                        // The resource is delivered only if this callback is still registered with
                        // the connection; otherwise only finishCallback runs.
                        if (listeners.entries.contains(entry)) {
                            Connection connection = (Connection) this.target;
                            try {
                                Resource resource = connection.resource;
                                ((Request) this.argument).onResourceReady(resource, 5);
                            } catch (Throwable e) {
                                // Any failure in the callback is rethrown wrapped in
                                // CallbackException, which skips finishCallback.
                                throw new CallbackException(e);
                            }
                        }
                        ((Connection) this.target).finishCallback();
                    }
                }
                return;
            case 2:
                ClickInterface clickInterface = (ClickInterface) this.target;
                Uri uri = Uri.parse((String) this.argument);
                try {
                    U7 flag = X7.Za;
                    // The settings flag picks the signal source: the dedicated clickSignal when
                    // the flag is on and it is present, else signalSource.
                    boolean enabled = (Boolean) AdsSettings.instance.flags.get(flag);
                    if (enabled && clickInterface.clickSignal != null) {
                        uri = clickInterface.clickSignal.appendClickSignal(uri, clickInterface.context, clickInterface.webView, null);
                    } else {
                        uri = clickInterface.signalSource.appendClickSignal(uri, clickInterface.context, clickInterface.webView, null);
                    }
                } catch (i5_2 e) {
                    // If appending fails, the error is logged and reported, and the unmodified URI
                    // is still passed to the listener below.
                    AdLog.error("Failed to append the click signal to URL: ", e);
                    Logger.instance.reporter.report("TaggingLibraryJsInterface.recordClick", e);
                }
                clickInterface.listener.onClick(uri.toString(), null);
                return;
            // The argument is run as JavaScript in the click interface's web view, with no result
            // callback.
            case 3:
                ((ClickInterface) ((f8) this.target).c).webView.evaluateJavascript((String) this.argument, null);
                return;
            case 4:
                TaskLoop taskLoop;
                TaskQueue dispatcher;
                // Drains the loop on this thread. Each task's throwable goes to the coroutine
                // exception handler, so one failing task does not stop the rest. The loop ends
                // when nextTask returns null.
                while (true) {
                    try {
                        ((Runnable) this.argument).run();
                    } catch (Throwable t) {
                        Logs.handleException(EmptyCoroutineContext.INSTANCE, t);
                    }
                    taskLoop = (TaskLoop) this.target;
                    Runnable next = taskLoop.nextTask();
                    if (next == null) {
                        return;
                    }
                    this.argument = next;
                    // i counts tasks fetched after the first. After 16 tasks have run, with the
                    // 17th held in argument, i reaches 16, and from then on the dispatcher is
                    // consulted after every task.
                    if (++i < 16) {
                        continue;
                    }
                    // after a batch of tasks, hand the loop back to the dispatcher if it wants to
                    dispatcher = taskLoop.dispatcher;
                    if (dispatcher.shouldDispatch()) {
                        break;
                    }
                }
                // Yields: this same runnable, with the pending task already in argument, is handed
                // back to the dispatcher to continue later, so no fetched task is lost.
                dispatcher.dispatch(taskLoop, this);
                return;
            case 5:
                FrameTask frameTask = (FrameTask) this.target;
                // Hides the game view, releases its screen if it has one, then detaches the view
                // from the parent group passed as argument.
                frameTask.gameView.setVisibility(View.INVISIBLE);
                if (frameTask.gameView.get_screen() != null) {
                    frameTask.gameView.get_screen().release();
                }
                ((ViewGroup) this.argument).removeView(frameTask.gameView);
                return;
            case 6:
                onServiceConnected();
                return;
            case 7:
                ColorItemHolder holder = (ColorItemHolder) this.target;
                float width = holder.container.getWidth();
                // offsetX is the 10% of width freed by the 0.9 scale: a 200 px wide container
                // gives 200 - 180 = 20.
                float offsetX = width - (holder.container.getWidth() * 0.9f);
                ColorItem colorItem = (ColorItem) this.argument;
                // A count of 1 is consumed once: it is reset to 0 and the shrink is animated after
                // 10 ms. Any other count applies the same scale and shift at once, without
                // animation.
                if (colorItem.count == 1) {
                    colorItem.count = 0;
                    holder.container.animate().scaleY(0.9f).scaleX(0.9f).translationX(offsetX).setStartDelay(10L);
                    return;
                }
                holder.container.setScaleX(0.9f);
                holder.container.setScaleY(0.9f);
                holder.container.setTranslationX(offsetX);
                return;
            // Any type other than 0 to 7 lands here and treats argument as a sign-in response.
            default:
                SignInResponse signInResponse = (SignInResponse) this.argument;
                // i is reused as a success flag, set to 1 when the status error code is 0.
                if (signInResponse.status.getErrorCode() == 0) {
                    i = 1;
                }
                // Once the outcome below is handled, the sign-in holder's dispatcher is
                // disconnected, whether sign-in succeeded or failed.
                if (i != 0) {
                    ResolveAccountResponse response = signInResponse.account;
                    Preconditions.checkNotNull(response);

                    // Account resolution must also have succeeded; if it did not, the failure is
                    // logged and that result is passed to the manager.
                    if (response.connectionResult.getErrorCode() == 0) {
                        ApiManager manager = ((SignInHolder) this.target).manager;

                        IBinder iBinder = response.accountBinder;
                        ServiceInterface serviceInterface = null;
                        if (iBinder != null) {
                            int version = AccountAccessorBase.version;
                            // A binder in the same process returns its local ServiceInterface
                            // directly; otherwise calls go through a proxy over the binder.
                            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (queryLocalInterface instanceof ServiceInterface) {
                                serviceInterface = (ServiceInterface) queryLocalInterface;
                            } else {
                                serviceInterface = new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                            }
                        }
                        Set set = ((SignInHolder) this.target).scopes;
                        // A missing accessor or scope set fails the manager with ConnectionResult
                        // code 4.
                        if (serviceInterface == null || set == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            manager.fail(new ConnectionResult(4));
                        } else {
                            // Accessor and scopes are stored even when not connected; the client
                            // is connected with them only if the manager is already connected.
                            manager.accountAccessor = serviceInterface;
                            manager.scopes = set;
                            if (manager.connected) {
                                ((ApiClient) manager.client).connect(serviceInterface, set);
                            }
                        }
                    } else {
                        ConnectionResult connectionResult = response.connectionResult;
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(String.valueOf(connectionResult)), new Exception());
                        ((SignInHolder) this.target).manager.fail(connectionResult);
                    }
                } else {
                    ((SignInHolder) this.target).manager.fail(signInResponse.status);
                }
                ((SignInHolder) this.target).dispatcher.disconnect();
                return;
        }
    }


    /**
     * Selects the branch in run; fixed at construction.
     */
    public final int type;

    /**
     * Builds the type-6 task that finishes connecting the given connection with the service
     * binder.
     */
    public DispatchRunnable(MessengerConnection connection, IBinder iBinder) {
        this.type = 6;
        this.argument = connection;
        this.target = iBinder;
    }

    /**
     * type picks the branch in run; target and argument must be of the classes that branch casts
     * them to.
     */
    public DispatchRunnable(Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }
}
