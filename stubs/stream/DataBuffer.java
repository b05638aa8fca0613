// Stands in for okio's Buffer as the copied OkHttp 3 HTTP/1 codec streams (net.http1) name it.
package stream;

public class DataBuffer {
    public long size;
}
