// Stand-in for a Play services per-client manager.
package manager;

import java.util.Set;

import common.ServiceInterface;
import status.ResultStatus;

public class ApiManager {
    public Object client;
    public ServiceInterface accountAccessor;
    public Set scopes;
    public boolean connected;
    public ResultStatus failure;

    public void fail(ResultStatus status) {
        this.failure = status;
    }
}
