// Stand-in for Play services cloud-messaging's pending request.
package app.ipc;

import app.api.ApiException;

public class PendingRequest {
    public int requestId;
    public ApiException failure;

    public void fail(ApiException e) {
        this.failure = e;
    }
}
