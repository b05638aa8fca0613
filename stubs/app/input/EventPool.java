package app.input;

import app.pool.ObjectPool;

/** Stands in for the game view's touch-event pool, backed by the object pool it is given. */
public class EventPool {
    public final ObjectPool pool;

    public EventPool(ObjectPool pool) {
        this.pool = pool;
    }
}
