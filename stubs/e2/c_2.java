package e2;

/** Stands in for a Play services callback interface TaskDispatcher implements; it adds no method of its own. */
public interface c_2 {
}
