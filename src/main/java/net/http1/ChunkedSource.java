/*
 * Reads an HTTP/1.1 chunked response body from the exchange's source. Each chunk starts with a
 * hexadecimal size line that may carry ";"-prefixed extensions; read then hands out at most that
 * many bytes through StreamSourceBase.read. A zero-size chunk ends the body: trailer headers are
 * read and given to the client's cookie jar, and finishReading completes the exchange. close tries
 * to drain the rest within 100 ms and otherwise marks the stream failed.
 */
package net.http1;

import com.google.android.gms.internal.ads.l0_2;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

import app.net.Headers;
import okhttp3.HttpUrl;

import util.ByteUtil;

import headers.HttpHeaders;

import okio.Buffer;

public final class ChunkedSource extends StreamSourceBase {
    /**
     * −1 means no size line has been read yet; 0 means the current chunk's data is used up and its
     * line ending is still unread.
     */
    public long bytesRemaining;
    public boolean hasMoreChunks;
    public final HttpUrl url;

    public ChunkedSource(HttpExchange exchange, HttpUrl url) {
        super(exchange);
        this.bytesRemaining = -1L;
        this.hasMoreChunks = true;
        this.url = url;
    }

    public long read(Buffer sink, long byteCount) {
        if (byteCount < 0L) {
            throw new IllegalArgumentException(l0_2.j("byteCount < 0: ", byteCount));
        }
        if (closed) {
            throw new IllegalStateException("closed");
        }
        if (!hasMoreChunks) {
            return -1L;
        }

        if (bytesRemaining == 0L || bytesRemaining == -1L) {
            // After a finished chunk, the line ending its data must be consumed before the next
            // size line; the first chunk has no such line.
            if (bytesRemaining != -1L) {
                connection.source.readUtf8Line();
            }
            try {
                bytesRemaining = connection.source.readHexLong();
                String extensions = connection.source.readUtf8Line().trim();
                // E.g. "1a;name=v" gives 26 bytes with extensions ";name=v", while "1a x" leaves
                // "x" and is rejected.
                if (bytesRemaining < 0L || (!extensions.isEmpty() && !extensions.startsWith(";"))) {
                    throw sneakyThrow(new ProtocolException("expected chunk size and optional extensions"
                            + " but was \""
                            + bytesRemaining
                            + extensions
                            + "\""));
                }
            } catch (NumberFormatException e) {
                throw sneakyThrow(new ProtocolException(e.getMessage()));
            }

            // Size 0 marks the last chunk, so this read returns −1.
            if (bytesRemaining == 0L) {
                hasMoreChunks = false;
                Headers trailers = connection.trailers();
                HttpHeaders.receiveHeaders(connection.client.cookieJar, url, trailers);
                finishReading();
            }

            if (!hasMoreChunks) return -1L;
        }

        // Capping at the chunk's remaining bytes keeps reads from running into the next size line;
        // e.g. 10 left and byteCount 8192 asks for 10.
        long bytesRead = super.read(sink, Math.min(byteCount, bytesRemaining));
        if (bytesRead == -1L) {
            connection.streamAllocation.streamFailed();
            ProtocolException e = new ProtocolException("unexpected end of stream");
            finishReading();
            throw sneakyThrow(e);
        }
        bytesRemaining -= bytesRead;
        return bytesRead;
    }

    public void close() {
        if (closed) {
            return;
        }
        boolean discarded = false;
        if (hasMoreChunks) {
            try {
                discarded = ByteUtil.discard(this, 100, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                // only an IOException from discarding is ignored
                if (!(e instanceof IOException)) {
                    throw e;
                }
            }
            // If draining did not finish in time, the stream is marked failed and the exchange is
            // finished without reading the rest.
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
        // The cast is unchecked at run time, so the Throwable is rethrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...), and no value is
        // ever returned.
        throw (T) thrown;
    }
}
