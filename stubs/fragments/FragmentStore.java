package fragments;

import java.util.HashMap;

/** Stands in for the FragmentManager's fragment store lookup by who. */
public class FragmentStore {
    public final HashMap active = new HashMap();

    public Object findFragmentByWho(String who) {
        return active.get(who);
    }
}
