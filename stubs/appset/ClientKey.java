package appset;

/** Stands in for the AppSet API's client key (kind 16), which AppSetClient hands to its API descriptor. */
public final class ClientKey {
    public final int kind;

    public ClientKey(int kind) {
        this.kind = kind;
    }
}
