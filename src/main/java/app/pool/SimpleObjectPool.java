/*
 * Exposes androidx SimplePool as an ObjectPool. acquire gives null when the pool is empty, and
 * release returns false once maxPoolSize objects are held.
 */
package app.pool;

import androidx.core.util.Pools;

/**
 * A pool of at most maxPoolSize reusable objects: androidx's SimplePool under the ObjectPool face.
 */
public class SimpleObjectPool extends Pools.SimplePool implements ObjectPool {
    public SimpleObjectPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
