// Stand-in for the AppSet API's AppSetIdClient.
package appsetapi;

public interface AppSetIdClient {
    Object getAppSetIdInfo();
}
