// Stands in for okio's BufferedSink (net.jalvovia codec streams).
package stream;

public interface BufferedSink extends Sink {
    BufferedSink writeHexLong(long v);

    BufferedSink writeUtf8(String string);
}
