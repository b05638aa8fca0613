package actionmenu;

/** Stands in for an AppCompat menu callback interface ListenerAdapter implements; it adds no method of its own. */
public interface ActionCallback {
}
