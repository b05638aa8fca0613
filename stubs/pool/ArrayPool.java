// Stands in for the Play services API exception mapper handed to the Play review client settings
// (app.review.core.MainHandlerHolder, kind 16).
package pool;

public final class ArrayPool {
    public final int kind;

    public ArrayPool(int kind) {
        this.kind = kind;
    }
}
