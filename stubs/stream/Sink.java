// Stands in for okio's Sink (net.jalvovia codec streams).
package stream;

public interface Sink {
    void write(DataBuffer source, long byteCount);

    void flush();

    void close();

    Buffer timeout();
}
