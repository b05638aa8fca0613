/*
 * An Optional that always holds a value. Its equals and hashCode call methods on that value, so a
 * null value makes them throw NullPointerException.
 */
package base.functional;

public final class Present extends Optional {
    public final Object value;

    public Present(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Present) {
            // Two instances are equal only when both are Present and their values are equal.
            return this.value.equals(((Present) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String text = String.valueOf(this.value);
        // The capacity of 13 fits the 12-character prefix plus the closing parenthesis.
        return new StringBuilder(text.length() + 13).append("Optional.of(").append(text).append(")").toString();
    }
}
