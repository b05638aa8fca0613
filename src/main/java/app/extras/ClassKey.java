package app.extras;

import function.UnaryFunction;

import androidx.lifecycle.H;

/**
 * Every key gets the same factory, H.u, whatever class it wraps.
 */
public final class ClassKey {
    public final Class type;
    public final UnaryFunction factory;

    public ClassKey(Class cls) {
        H factory = H.u;
        this.type = cls;
        this.factory = factory;
    }

}
