package viewcompat;

/** Stands in for AndroidX core's WindowInsetsCompat (top inset and its impl). */
public class InsetsSnapshot {
    public final InsetsImpl impl = new InsetsImpl();
    public int topInset;

    public int getTopInset() {
        return topInset;
    }
}
