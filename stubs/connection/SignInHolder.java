// Stand-in for Play services' sign-in coordinator.
package connection;

import java.util.Set;

import manager.ApiManager;

public class SignInHolder {
    public ApiManager manager;
    public Set scopes;
    public ApiConnection dispatcher;
}
