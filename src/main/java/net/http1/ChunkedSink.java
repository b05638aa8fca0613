package net.http1;

import stream.Buffer;
import stream.DataBuffer;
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
    public void write(DataBuffer source, long byteCount) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        } else if (byteCount == 0L) {
            return;
        } else {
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
            Buffer delegate = forwardingTimeout.delegate;
            forwardingTimeout.delegate = Buffer.NONE;
            delegate.clearDeadline();
            delegate.clearTimeout();
            connection.state = 3;
        }
    }

    @Override
    public final Buffer timeout() {
        return this.timeout;
    }
}
