// Stands in for OkHttp 3's Transmitter (app.net.AsyncCall).
package p5;

public class Transmitter {
    public final Timeout timeout = new Timeout();
    public volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }

    /** okio's AsyncTimeout. */
    public static class Timeout {
        public void enter() {
        }
    }
}
