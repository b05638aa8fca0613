// Stands in for okio's Sink (net.http1 codec streams).
package stream;

public interface Sink {
    void write(DataBuffer source, long byteCount);

    void flush();

    void close();

    Buffer timeout();
}
