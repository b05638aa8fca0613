// Stands in for okio's BufferedSink as the copied OkHttp 3 pieces use it: the net.http1 codec streams and the app.net
// request bodies (okio's own declares IOException, which these copies do not handle).
package stream;

import okio.ByteString;

public interface BufferedSink extends Sink {
    BufferedSink writeHexLong(long v);

    BufferedSink writeUtf8(String string);

    BufferedSink write(byte[] source, int offset, int byteCount);

    BufferedSink write(ByteString byteString);

    long writeAll(InputStreamSource source);
}
