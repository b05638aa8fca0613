// Stands in for okio's BufferedSink as the app.net request body copies use it.
package w5;

public interface BufferedSink {
    BufferedSink write(byte[] source, int offset, int byteCount);

    BufferedSink write(ByteString byteString);

    long writeAll(b_2 source);
}
