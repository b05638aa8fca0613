// Stands in for OkHttp 3's OkHttpClient as app.net.AsyncCall uses it.
package app.net;

public class HttpClient {
    public final Dispatcher dispatcher = new Dispatcher();

    /** OkHttp's Dispatcher. */
    public static class Dispatcher {
        /**
         * Empty here; OkHttp's also removes the call and starts queued ones.
         */
        public void finished(AsyncCall call) {
        }
    }
}
