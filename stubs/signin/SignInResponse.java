// Stand-in for Play services' sign-in response.
package signin;

import com.google.android.gms.common.ConnectionResult;

import common.ResolveAccountResponse;

public final class SignInResponse {
    public ConnectionResult status;
    public ResolveAccountResponse account;
}
