// Stand-in for Play services' relay of strings to a sink.
package app.relay;

public class Relay {
    public Sink sink;

    public interface Sink {
        void send(String message);
    }
}
