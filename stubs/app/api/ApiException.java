// Stand-in for Play services cloud-messaging's request exception.
package app.api;

public final class ApiException extends Exception {
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
