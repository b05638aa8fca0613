// Stand-in for Play services' per-key client record.
package app.manager;

import com.google.android.gms.common.ConnectionResult;

public class ClientRecord {
    public ConnectionResult result;

    public void deliverResult(ConnectionResult result, Exception e) {
        this.result = result;
    }
}
