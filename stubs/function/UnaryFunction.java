package function;

/** Stands in for Kotlin's Function1 as the lifecycle extras copy stores it. */
public interface UnaryFunction {
}
