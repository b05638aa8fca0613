/*
 * Reads a response body whose length is known in advance. Each read asks the exchange's source for
 * at most the bytes still owed, counts them down and finishes the exchange when the count reaches
 * zero. A stream that ends before that is a protocol error that marks the stream failed. close
 * tries to drain an unfinished body within 100 ms; failing that, it marks the stream failed and
 * finishes the exchange.
 */
package net.http1;

import com.google.android.gms.internal.ads.l0_2;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

import util.ByteUtil;

import okio.Buffer;

public final class FixedLengthSource extends StreamSourceBase {
    public long bytesRemaining;

    public FixedLengthSource(HttpExchange exchange, long bytesRemaining) {
        super(exchange);
        this.bytesRemaining = bytesRemaining;
        // A zero-length body finishes the exchange at once, and every later read returns −1.
        if (bytesRemaining == 0L) {
            finishReading();
        }
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        if (byteCount < 0L) {
            throw new IllegalArgumentException(l0_2.j("byteCount < 0: ", byteCount));
        } else if (closed) {
            throw new IllegalStateException("closed");
        } else if (bytesRemaining == 0L) {
            return -1L;
        }
            // E.g. 5 bytes left and byteCount 8192 asks for 5, so the read never goes past the
            // body.
            long bytesRead = super.read(sink, Math.min(bytesRemaining, byteCount));
            if (bytesRead == -1L) {
                connection.streamAllocation.streamFailed();
                ProtocolException e = new ProtocolException("unexpected end of stream");
                finishReading();
                throw sneakyThrow(e);
            }
            // Finishing happens on the read that brings the count to exactly zero, not on the next
            // read.
            if ((bytesRemaining -= bytesRead) == 0L) {
                finishReading();
            }
            return bytesRead;

    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        boolean discarded = false;
        // With nothing left, close only sets the closed flag.
        if (bytesRemaining != 0L) {
            try {
                discarded = ByteUtil.discard(this, 100, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                // only an IOException from discarding is ignored
                if (!(e instanceof IOException)) {
                    throw e;
                }
            }
            if (!discarded) {
                connection.streamAllocation.streamFailed();
                finishReading();
            }
        }
        closed = true;
    }

    // throws a checked exception through a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
