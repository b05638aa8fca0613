package androidx.fragment.app;

/** Stands in for the FragmentManager callback the hub copy runs to execute pending actions (a). */
public interface Q_2 {
    void a();
}
