package app.extras;

import function.UnaryFunction;

import androidx.lifecycle.DefaultInitializer;

/**
 * Every key gets the same factory, DefaultInitializer.INSTANCE, whatever class it wraps.
 */
public final class ClassKey {
    public final Class type;
    public final UnaryFunction factory;

    public ClassKey(Class cls) {
        DefaultInitializer factory = DefaultInitializer.INSTANCE;
        this.type = cls;
        this.factory = factory;
    }

}
