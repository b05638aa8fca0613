// Stand-in for Play services' ResolveAccountResponse.
package common;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

public final class ResolveAccountResponse {
    public ConnectionResult connectionResult;
    public IBinder accountBinder;
}
