package viewcompat;

/** Stands in for WindowInsetsCompat.Impl (whether the insets are consumed). */
public class InsetsImpl {
    public boolean consumed;

    public boolean isConsumed() {
        return consumed;
    }
}
