// Stand-in for Play services' IAccountAccessor binder proxy.
package common;

import android.os.IBinder;

public final class AccountAccessorProxy implements ServiceInterface {
    public final IBinder remote;
    public final String descriptor;

    public AccountAccessorProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
