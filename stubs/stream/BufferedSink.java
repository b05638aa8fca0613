// Stands in for okio's BufferedSink (net.http1 codec streams).
package stream;

public interface BufferedSink extends Sink {
    BufferedSink writeHexLong(long v);

    BufferedSink writeUtf8(String string);
}
