// Stands in for okio's ForwardingTimeout (net.http1 codec streams).
package stream;

public class ForwardingTimeout extends Buffer {
    public Buffer delegate;

    public ForwardingTimeout(Buffer delegate) {
        this.delegate = delegate;
    }
}
