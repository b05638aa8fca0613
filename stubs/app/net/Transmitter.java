// Stands in for OkHttp 3's Transmitter (app.net.AsyncCall): its call timeout and cancel flag.
package app.net;

import okio.AsyncTimeout;

public class Transmitter {
    public final AsyncTimeout timeout = new AsyncTimeout();
    public volatile boolean canceled;

    public void cancel() {
        // Only sets the flag; OkHttp's also cancels the exchange or connection.
        canceled = true;
    }
}
