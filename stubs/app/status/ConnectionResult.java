// Stand-in for Play services' ConnectionResult: an error code, 0 for success.
package app.status;

public final class ConnectionResult {
    public final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }
}
