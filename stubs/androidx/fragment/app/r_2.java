package androidx.fragment.app;

/** Stands in for Fragment inside the FragmentManager copies: only its child manager (w). */
public class r_2 {
    public G_2 childManager;

    public G_2 w() {
        return childManager;
    }
}
