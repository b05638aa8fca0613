/*
 * Closed int range built on IntProgression. contains checks only the bounds and ignores step,
 * while equals and hashCode treat every empty range (first greater than last) as one value.
 */
package util.range;

public final class IntRange extends IntProgression {
    static {
        // Builds the empty range 1..0 and discards it without storing it anywhere.
        new IntRange(1, 0, 1);
    }

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    public final boolean contains(int value) {
        return first <= value && value <= last;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Two empty ranges are equal whatever their bounds; otherwise first and last must
            // match, and step is not compared.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                IntRange intRange = (IntRange) obj;
                if (first != intRange.first) {
                    return false;
                }
                if (last != intRange.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // All empty ranges hash to -1, which keeps hashCode consistent with equals.
        return isEmpty() ? -1 : (first * 31) + last;
    }

    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }
}
