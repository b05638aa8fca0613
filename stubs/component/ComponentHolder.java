package component;

/** Stands in for the shrunk holder of the activity (owner) the hub DispatchTask kind 1 reads. */
public class ComponentHolder {
    public Object owner;
}
