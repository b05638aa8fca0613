// Stand-in for the AppSet Api descriptor: name, client builder and client key.
package appset;

public final class AppSetApi {
    public final String name;
    public final AppSetClientBuilder builder;
    public final ClientKey key;

    public AppSetApi(String name, AppSetClientBuilder builder, ClientKey key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
