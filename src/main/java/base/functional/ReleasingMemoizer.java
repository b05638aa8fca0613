/*
 * Like a memoizing supplier, it calls the delegate once under double-checked locking, but then
 * drops the delegate reference. toString treats a null delegate as a sign that the value is
 * already computed. There is no constructor, so the delegate field must be set before the first
 * get.
 */
package base.functional;

import java.util.Objects;

public final class ReleasingMemoizer implements Supplier {
    public volatile Supplier delegate;
    public volatile boolean initialized;
    public Object value;

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Supplier delegate = this.delegate;
                    // If the delegate was never set, this throws and the flag stays false, so a
                    // later get tries again.
                    Objects.requireNonNull(delegate);
                    Object result = delegate.get();
                    this.value = result;
                    this.initialized = true;
                    // The delegate is cleared only after the flag is set, so a thread that still
                    // reads the flag as false enters the lock and finds the cached value.
                    this.delegate = null;
                    return result;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object supplier = this.delegate;
        // A memoizer whose delegate was never set also reaches this branch and prints "<supplier
        // that returned null>".
        if (supplier == null) {
            String valueText = String.valueOf(this.value);
            supplier = new StringBuilder(valueText.length() + 25).append("<supplier that returned ").append(valueText).append(">").toString();
        }
        String text = String.valueOf(supplier);
        return new StringBuilder(text.length() + 19).append("Suppliers.memoize(").append(text).append(")").toString();
    }
}
