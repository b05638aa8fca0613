// Stands in for OkHttp 3's RealCall as app.net.AsyncCall uses it.
package app.net;

import java.io.IOException;

public class RealCall {
    public final HttpClient client;
    public final Request originalRequest;
    public final Transmitter transmitter = new Transmitter();

    public RealCall(HttpClient client, Request originalRequest) {
        this.client = client;
        this.originalRequest = originalRequest;
    }

    public Response getResponse() throws IOException {
        // Always throws; OkHttp's RealCall runs its interceptor chain instead.
        throw new IOException("no network stack");
    }

    public String toLoggableString() {
        return "call to " + originalRequest.url.redact();
    }
}
