// Stand-in for Play services cloud-messaging's messenger wrapper around a binder.
package binder;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

public final class MessengerWrapper {
    public final Messenger messenger;

    public MessengerWrapper(IBinder binder) throws RemoteException {
        this.messenger = new Messenger(binder);
    }
}
