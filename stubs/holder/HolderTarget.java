package holder;

/** Stands in for the target type TaskDispatcher kind 16 is built with. */
public interface HolderTarget {
}
