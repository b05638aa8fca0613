// Stand-in for Play services cloud-messaging's connection follow-up task; nothing is queued here.
package messaging;

public final class ConnectionRunnable implements Runnable {
    public final MessengerConnection connection;
    public final int kind;

    public ConnectionRunnable(MessengerConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
