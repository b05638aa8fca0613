// Stands in for Glide's EngineJob.ResourceCallbackAndExecutor: equal when the callbacks are equal.
package engine;

import java.util.concurrent.Executor;

import request.RequestCallback;

public final class ListenerEntry {
    public final RequestCallback callback;
    public final Executor executor;

    public ListenerEntry(RequestCallback callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListenerEntry && callback.equals(((ListenerEntry) o).callback);
    }

    @Override
    public int hashCode() {
        return callback.hashCode();
    }
}
