/*
 * Shared base for response-body sources over one HttpExchange. It keeps a closed flag and a
 * timeout that forwards to the exchange source's timeout. read delegates to the exchange's source;
 * on an IOException it marks the stream failed and finishes reading before rethrowing.
 * finishReading moves the exchange from state 5 to state 6 once.
 */
package net.http1;

import java.io.IOException;

import okio.Buffer;
import okio.Timeout;
import stream.ForwardingTimeout;
import stream.Source;

public abstract class StreamSourceBase implements Source {
    public final HttpExchange connection;
    public boolean closed;
    public final ForwardingTimeout timeout;

    public StreamSourceBase(HttpExchange exchange) {
        connection = exchange;
        timeout = new ForwardingTimeout(exchange.source.timeout());
    }

    public final void finishReading() {
        HttpExchange exchange = connection;
        // State 6 means reading already finished, so repeat calls return quietly; any state other
        // than 5 or 6 is an error.
        if (exchange.state == 6) {
            return;
        }
        if (exchange.state != 5) {
            throw new IllegalStateException("state: " + connection.state);
        }
        // This source's timeout stops forwarding, and the exchange source's own timeout has its
        // deadline and timeout cleared.
        Timeout oldDelegate = timeout.delegate;
        timeout.delegate = Timeout.NONE;
        oldDelegate.clearDeadline();
        oldDelegate.clearTimeout();
        connection.state = 6;
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        try {
            return connection.source.read(sink, byteCount);
        } catch (Exception e) {
            // the source may throw IOException without declaring it
            if (e instanceof IOException) {
                connection.streamAllocation.streamFailed();
                finishReading();
            }
            throw e;
        }
    }

    @Override
    public final Timeout timeout() {
        return timeout;
    }
}
