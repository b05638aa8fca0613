// Stand-in for the AppSet Api client builder.
package appset;

public final class AppSetClientBuilder {
    public final int kind;

    public AppSetClientBuilder(int kind) {
        this.kind = kind;
    }
}
