// Stand-in for a Play services per-client manager.
package manager;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

import common.ServiceInterface;

public class ApiManager {
    public Object client;
    public ServiceInterface accountAccessor;
    public Set scopes;
    public boolean connected;
    public ConnectionResult failure;

    public void fail(ConnectionResult status) {
        this.failure = status;
    }
}
