// Stand-in for Play services cloud-messaging's messenger connection.
package messaging;

import app.ipc.MessengerIpcClient;
import binder.MessengerWrapper;

public class MessengerConnection {
    public MessengerIpcClient owner;
    public MessengerWrapper messenger;
    public int state;

    public void fail(int code, String message) {
        state = 4;
    }
}
