// Stand-in for Play services' sign-in response.
package signin;

import common.ResolveAccountResponse;
import status.ResultStatus;

public final class SignInResponse {
    public ResultStatus status;
    public ResolveAccountResponse account;
}
