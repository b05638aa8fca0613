// Stand-in for the AppSet API's AppSetIdInfo: scope and id.
package appsetapi;

public final class AppSetIdInfo {
    public final int scope;
    public final String id;

    public AppSetIdInfo(int scope, String id) {
        this.scope = scope;
        this.id = id;
    }
}
