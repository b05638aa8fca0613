package androidx.fragment.app;

import android.content.Context;

import java.util.ArrayDeque;

import app.progress.TaskDispatcher;
import fragments.FragmentStore;

/**
 * Stands in for the FragmentManager internals that the hub copies (TaskDispatcher's lifecycle
 * callback dispatch, ComponentHandler's permission result) read: parent, host, lifecycle
 * dispatcher, pending permission requests and the fragment store.
 */
public class FragmentManagerInternals {
    public ParentFragment parent;
    public Host host;
    public TaskDispatcher lifecycleDispatcher;
    public final ArrayDeque launchedFragments = new ArrayDeque();
    public final FragmentStore fragmentStore = new FragmentStore();

    /** The fragment host, as far as its context. */
    public static class Host {
        public Context context;
    }
}
