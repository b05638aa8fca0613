/*
 * Frames body bytes as HTTP/1.1 chunks on the exchange's shared sink: each write sends a hex size
 * line, the data and a CRLF, and close adds the final zero-size chunk. Writes after close throw,
 * while flush and close then do nothing. The timeout wraps the sink's timeout so that close can
 * detach it.
 */
package net.http1;

import okio.Buffer;
import okio.Timeout;
import stream.ForwardingTimeout;
import stream.Sink;

public final class ChunkedSink implements Sink {
    public boolean closed;
    public final HttpExchange connection;
    public final ForwardingTimeout timeout;

    public ChunkedSink(HttpExchange exchange) {
        this.connection = exchange;
        this.timeout = new ForwardingTimeout(exchange.sink.timeout());
    }

    @Override
    public void write(Buffer source, long byteCount) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        } else if (byteCount == 0L) {
            return;
        } else {
            // For example, 300 bytes are sent as "12c\r\n", then the data, then "\r\n".
            connection.sink.writeHexLong(byteCount);
            connection.sink.writeUtf8("\r\n");
            connection.sink.write(source, byteCount);
            connection.sink.writeUtf8("\r\n");
        }
    }

    @Override
    public synchronized void flush() {
        if (!this.closed) {
            connection.sink.flush();
        }
    }

    @Override
    public synchronized void close() {
        // Writes the zero-size last chunk and an empty trailer, detaches the timeout, and sets
        // state 3. Later calls do nothing.
        if (!this.closed) {
            this.closed = true;
            connection.sink.writeUtf8("0\r\n\r\n");
            ForwardingTimeout forwardingTimeout = timeout;
            Timeout delegate = forwardingTimeout.delegate;
            forwardingTimeout.delegate = Timeout.NONE;
            delegate.clearDeadline();
            delegate.clearTimeout();
            connection.state = 3;
        }
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }
}
