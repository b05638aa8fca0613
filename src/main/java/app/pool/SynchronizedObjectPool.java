package app.pool;

/**
 * This class is the same as {@link SimpleObjectPool}, except it synchronizes
 * on both the {@code acquire} and {@code release} methods.
 */
public final class SynchronizedObjectPool extends SimpleObjectPool {

    /**
     * A dedicated lock object rather than this.
     */
    public final Object lock = new Object();

    public SynchronizedObjectPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public final boolean release(Object instance) {
        // Both methods hold the same lock, so acquire and release never run at once on the pool.
        synchronized (lock) {
            return super.release(instance);
        }
    }

    @Override
    public final Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
