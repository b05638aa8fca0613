/*
 * Request-body sink that forwards each write to the exchange's sink after checking that the sink
 * is open and that byteCount fits the source buffer. Its timeout forwards to the exchange sink's
 * timeout until close. close detaches it, clears that timeout's deadline and timeout, and sets the
 * exchange state to 3.
 */
package net.http1;

import okio.Buffer;
import okio.Timeout;
import stream.ForwardingTimeout;
import stream.Sink;

public final class FixedLengthSink implements Sink {
    public boolean closed;
    public final HttpExchange connection;
    public final ForwardingTimeout timeout;

    public FixedLengthSink(HttpExchange exchange) {
        this.connection = exchange;
        this.timeout = new ForwardingTimeout(exchange.sink.timeout());
    }

    @Override
    public void write(Buffer source, long byteCount) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        } else {
            // byteCount must lie within the source buffer
            long size = source.size();
            if (byteCount < 0L || 0L > size || size < byteCount) {
                throw new ArrayIndexOutOfBoundsException();
            }
            connection.sink.write(source, byteCount);
        }
    }

    @Override
    public void flush() {
        // A flush after close is silently ignored rather than rejected.
        if (!this.closed) {
            connection.sink.flush();
        }
    }

    @Override
    public void close() {
        if (!this.closed) {
            this.closed = true;
            ForwardingTimeout forwardingTimeout = timeout;
            Timeout delegate = forwardingTimeout.delegate;
            // The forwarding timeout is pointed at Timeout.NONE before clearing, so later waits
            // through this sink's timeout no longer reach the exchange sink's.
            forwardingTimeout.delegate = Timeout.NONE;
            delegate.clearDeadline();
            delegate.clearTimeout();
            // The closed guard makes a second close do nothing, so the state is set only once.
            connection.state = 3;
        }
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }
}
