package androidx.lifecycle;

import function.UnaryFunction;

/** Stands in for the lifecycle library's shrunk default initializer lambda that ClassKey stores. */
public final class DefaultInitializer implements UnaryFunction {
    public static final DefaultInitializer INSTANCE = new DefaultInitializer();
}
