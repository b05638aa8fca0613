package app.pool;

/**
 * A pool of reusable objects. Instances are taken with
 * {@link ObjectPool#acquire()} and handed back with
 * {@link ObjectPool#release(Object)}.
 */
public interface ObjectPool {

    /**
     * Takes an instance out of the pool.
     */
    Object acquire();

    /**
     * Hands an instance back to the pool.
     *
     * @param instance An instance that is no longer being used by the caller.
     */
    boolean release(Object instance);
}
