// Stands in for okio's ForwardingTimeout (net.http1 codec streams), whose delegate they reassign as a field.
package stream;

import okio.Timeout;

/**
 * Overrides no Timeout method, so calls on it never reach the delegate, unlike okio's
 * ForwardingTimeout, which forwards them.
 */
public class ForwardingTimeout extends Timeout {
    public Timeout delegate;

    public ForwardingTimeout(Timeout delegate) {
        this.delegate = delegate;
    }
}
