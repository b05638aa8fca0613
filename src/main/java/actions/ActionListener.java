package actions;

/**
 * Marks a handler that runs a pending action once its result is ready (ComponentHandler).
 */
public interface ActionListener {
}
