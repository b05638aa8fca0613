/*
 * Describes an arithmetic run of ints from first by step and hands out iterators over it. The
 * constructor rejects a zero step and Integer.MIN_VALUE, then stores getProgressionLastElement's
 * result as last instead of the argument.
 */
package util.range;

import java.util.Iterator;

import app.proxy.SharedMediaPlayerHolder;

public abstract class IntProgression implements Iterable {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = first;
        this.last = SharedMediaPlayerHolder.getProgressionLastElement(first, last, step);
        this.step = step;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // Each call returns a fresh iterator, so the progression can be walked any number of
        // times.
        return new IntProgressionIterator(this.first, this.last, this.step);
    }
}
