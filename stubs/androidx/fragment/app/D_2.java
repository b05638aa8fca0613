package androidx.fragment.app;

/**
 * Stands in for FragmentManager's pending launched-for-result record (the requesting fragment's
 * who, u, and its request code).
 */
public class D_2 {
    public String u;
    public int requestCode;
}
