/*
 * Reads a response body that lasts until the exchange's source reports end of stream. The first −1
 * sets endOfStream and finishes the exchange; later reads return −1 without touching the source.
 * close finishes the exchange if the end was not reached, without draining anything.
 */
package net.http1;

import com.google.android.gms.internal.ads.l0_2;

import okio.Buffer;

public final class UntilCloseSource extends StreamSourceBase {
    public boolean endOfStream;

    public UntilCloseSource(HttpExchange exchange) {
        super(exchange);
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        if (byteCount < 0L) {
            throw new IllegalArgumentException(l0_2.j("byteCount < 0: ", byteCount));
        } else if (closed) {
            throw new IllegalStateException("closed");
        } else  if (endOfStream) {
            return -1L;
        } else {
            long bytesRead = super.read(sink, byteCount);
            // endOfStream lets later reads return −1 without calling the source again, and it
            // makes close skip finishReading.
            if (bytesRead == -1L) {
                endOfStream = true;
                finishReading();
                return -1L;
            } else {
                return bytesRead;
            }
        }
    }

    @Override
    public void close() {
        if (closed) {
            return;
        } else {
            if (!endOfStream) {
                finishReading();
            }
            closed = true;
        }
    }
}
