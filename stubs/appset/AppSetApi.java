// Stand-in for the AppSet Api descriptor: name, client builder and client key.
package appset;

public final class AppSetApi {
    public final String name;
    public final AppSetClientBuilder builder;
    public final BufferPool key;

    public AppSetApi(String name, AppSetClientBuilder builder, BufferPool key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
