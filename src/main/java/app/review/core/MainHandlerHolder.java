package app.review.core;

import android.os.Looper;

import pool.ArrayPool;

public final class MainHandlerHolder {
    public final ArrayPool cache;

    public MainHandlerHolder(ArrayPool cache, Looper looper) {
        this.cache = cache;
    }

    /**
     * Single shared instance, created when the class loads, using the main looper.
     */
    public static final MainHandlerHolder INSTANCE = new MainHandlerHolder(new ArrayPool(16), Looper.getMainLooper());

}
