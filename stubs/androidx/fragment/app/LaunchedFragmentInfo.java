package androidx.fragment.app;

/**
 * Stands in for FragmentManager's pending launched-for-result record (the requesting fragment's
 * who and its request code).
 */
public class LaunchedFragmentInfo {
    public String who;
    public int requestCode;
}
