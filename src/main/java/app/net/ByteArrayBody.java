/*
 * Request body that writes a fixed slice of a byte array: byteCount bytes starting at offset. The
 * same count is reported as the content length.
 */
package app.net;

import okhttp3.MediaType;
import stream.BufferedSink;

public final class ByteArrayBody extends RequestBody {
    public final MediaType mediaType;
    public final int byteCount;
    public final byte[] content;
    public final int offset;

    /**
     * Note the argument order: byteCount comes before offset.
     */
    public ByteArrayBody(MediaType mediaType, byte[] content, int byteCount, int offset) {
        this.mediaType = mediaType;
        this.byteCount = byteCount;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public final long contentLength() {
        return byteCount;
    }

    @Override
    public final MediaType contentType() {
        return mediaType;
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        sink.write(content, offset, byteCount);
    }

}
