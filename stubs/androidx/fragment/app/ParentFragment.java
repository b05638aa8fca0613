package androidx.fragment.app;

/** Stands in for the parent Fragment inside the FragmentManager copies: only the manager it belongs to (getParentFragmentManager). */
public class ParentFragment {
    public FragmentManagerInternals parentFragmentManager;

    /**
     * Null if unset; Fragment throws.
     */
    public FragmentManagerInternals getParentFragmentManager() {
        return parentFragmentManager;
    }
}
