// Stands in for okio's Source (net.http1 codec streams).
package stream;

public interface Source {
    long read(DataBuffer sink, long byteCount);

    Buffer timeout();

    void close();
}
