package appset;

/** Stands in for the AppSet API's client key (kind 16), which AppSetClient hands to its API descriptor. */
public final class BufferPool {
    public final int kind;

    public BufferPool(int kind) {
        this.kind = kind;
    }
}
