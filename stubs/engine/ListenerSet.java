// Stands in for Glide's EngineJob.ResourceCallbacksAndExecutors.
package engine;

import java.util.ArrayList;
import java.util.List;

public final class ListenerSet {
    public final List<ListenerEntry> entries = new ArrayList<>();
}
