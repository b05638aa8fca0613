/*
 * Calls the delegate at most once per instance and returns the cached result after that, including
 * a cached null, because the flag rather than the value marks completion. Double-checked locking
 * on the volatile flag keeps concurrent first calls to one delegate call. The value is written
 * before the flag, so a thread that reads the flag as true also sees the value. Both fields are
 * transient, so a deserialized copy calls the delegate again.
 */
package base.functional;

import java.io.Serializable;

public final class MemoizingSupplier implements Supplier, Serializable {
    public final Supplier delegate;
    public volatile transient boolean initialized;
    public transient Object value;

    public MemoizingSupplier(Supplier supplier) {
        this.delegate = supplier;
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Object result = this.delegate.get();
                    this.value = result;
                    this.initialized = true;
                    return result;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object supplier;
        // Before the first get this prints the delegate; after it, the cached value.
        if (this.initialized) {
            String valueText = String.valueOf(this.value);
            // The capacity of 25 fits the 24-character prefix plus ">". The outer builder's 19
            // fits "Suppliers.memoize(" plus ")".
            supplier = new StringBuilder(valueText.length() + 25).append("<supplier that returned ").append(valueText).append(">").toString();
        } else {
            supplier = this.delegate;
        }
        String text = String.valueOf(supplier);
        return new StringBuilder(text.length() + 19).append("Suppliers.memoize(").append(text).append(")").toString();
    }
}
