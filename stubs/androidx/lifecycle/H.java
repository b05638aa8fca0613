package androidx.lifecycle;

import function.UnaryFunction;

/** Stands in for the lifecycle library's shrunk default initializer lambda (H.u) that ClassKey stores. */
public final class H implements UnaryFunction {
    public static final H u = new H();
}
