// Stand-in for Play services cloud-messaging's IPC client: pending requests by id.
package app.ipc;

import android.util.SparseArray;

public class MessengerIpcClient {
    public final SparseArray requests = new SparseArray();
    public Object executor;

    public void cleanUp() {
    }
}
