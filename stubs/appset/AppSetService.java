// Stand-in for the AppSet service binder proxy.
package appset;

import android.os.IBinder;
import android.os.IInterface;

public final class AppSetService implements IInterface {
    public final IBinder remote;

    public AppSetService(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
