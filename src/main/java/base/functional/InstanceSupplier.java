/*
 * Holds a fixed value and returns it on every get. It can be serialized along with that value.
 */
package base.functional;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * Always returns the instance it was built with. Two suppliers are equal when their values are
 * equal under Objects.equals.
 */
public final class InstanceSupplier implements Supplier, Serializable {
    public final Object value;

    public InstanceSupplier(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InstanceSupplier) {
            return Objects.equals(this.value, ((InstanceSupplier) obj).value);
        }
        return false;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array, giving 31 plus the value's hash, e.g. 36 for a hash of 5, or
        // 31 for null.
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final String toString() {
        String text = String.valueOf(this.value);
        // The capacity of 22 is the 21-character prefix plus the closing parenthesis.
        return new StringBuilder(text.length() + 22).append("Suppliers.ofInstance(").append(text).append(")").toString();
    }
}
