// Stand-in for Play services' ResolveAccountResponse.
package common;

import android.os.IBinder;

import status.ResultStatus;

public final class ResolveAccountResponse {
    public ResultStatus connectionResult;
    public IBinder accountBinder;
}
