// Stands in for Glide's EngineJob as DispatchRunnable kind 1 uses it.
package engine;

public class Connection {
    public final ListenerSet listeners = new ListenerSet();
    public Resource resource;

    public synchronized void finishCallback() {
    }
}
