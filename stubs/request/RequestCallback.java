// Stands in for Glide's ResourceCallback (copied EngineJob callback in DispatchRunnable kind 1).
package request;

public interface RequestCallback {
}
