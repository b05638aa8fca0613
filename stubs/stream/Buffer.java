// Stands in for okio's Timeout as the copied OkHttp 3 HTTP/1 codec streams (net.http1) name it.
package stream;

public class Buffer {
    public static final Buffer NONE = new Buffer();

    public Buffer clearDeadline() {
        return this;
    }

    public Buffer clearTimeout() {
        return this;
    }
}
