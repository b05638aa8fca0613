package androidx.fragment.app;

/** Stands in for the FragmentManager callback the hub copy runs to execute pending actions. */
public interface PendingActions {
    void execPendingActions();
}
