// Stands in for the holder whose lock TaskDispatcher's connection-failed callback takes.
package holder;

public class LockHolder {
    public final Object lock = new Object();
}
