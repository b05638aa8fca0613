package connection;

/** Stands in for a Play services connection callback interface TaskDispatcher implements; it adds no method of its own. */
public interface ConnectionCallbacks {
}
