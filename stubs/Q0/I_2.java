package Q0;

/** Stands in for the target type TaskDispatcher kind 16 is built with. */
public interface I_2 {
}
