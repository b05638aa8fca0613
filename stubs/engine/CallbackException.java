// Stands in for Glide's CallbackException: wraps what a resource callback threw.
package engine;

public final class CallbackException extends RuntimeException {
    public CallbackException(Throwable cause) {
        super(cause);
    }
}
