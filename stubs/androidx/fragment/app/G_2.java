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
public class G_2 {
    public r_2 v;
    public Host t;
    public TaskDispatcher l;
    public final ArrayDeque C = new ArrayDeque();
    public final FragmentStore c = new FragmentStore();

    /** The fragment host, as far as its context. */
    public static class Host {
        public Context v;
    }
}
