/*
 * Runs one queued HTTP call on a worker thread. execute fetches the response through the call,
 * hands it to the callback, and reports failures through onFailure. On every path the dispatcher
 * is told the call finished.
 */
package app.net;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncCall extends NamedRunnable {
    public final RealCall call;
    public final Callback responseCallback;

    public AsyncCall(RealCall realCall, Callback responseCallback) {
        // The parent receives a thread-name format together with the call's URL after redact().
        super("OkHttp %s", new Object[]{realCall.originalRequest.url.redact()});
        this.call = realCall;
        this.responseCallback = responseCallback;
    }

    public volatile AtomicInteger callsPerHost = new AtomicInteger(0);

    @Override
    public final void execute() {
        Callback callback = this.responseCallback;
        RealCall realCall = this.call;
        Transmitter transmitter = realCall.transmitter;
        HttpClient client = realCall.client;
        transmitter.timeout.enter();
        boolean signalledCallback = false;
        try {
            Response response = realCall.getResponse();
            // This is set before onResponse runs, so an IOException thrown by the callback itself
            // is logged rather than triggering a second, onFailure, signal.
            signalledCallback = true;
            callback.onResponse(realCall, response);
        } catch (IOException e) {
            if (signalledCallback) {
                Platform.instance.log(4, "Callback failure for " + realCall.toLoggableString(), e);
            } else {
                callback.onFailure(realCall, e);
            }
        } catch (Throwable t) {
            // An unchecked error cancels the transmitter. If the callback has not been signalled
            // yet, it receives an IOException wrapping the error, and then the error propagates.
            realCall.transmitter.cancel();
            if (!signalledCallback) {
                IOException canceledException = new IOException("canceled due to " + t);
                canceledException.addSuppressed(t);
                callback.onFailure(realCall, canceledException);
            }
            throw t;
        } finally {
            client.dispatcher.finished(this);
        }
    }
}
