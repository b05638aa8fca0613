/*
 * Yields first, first+step and so on, stopping after it returns finalElement. finalElement must be
 * reached exactly by repeated steps from first, which this class does not check.
 */
package util.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator {
    public boolean hasNext;
    public final int finalElement;
    public int next;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean hasNext = false;
        // For step 1 with first 3 and last 1 there is nothing to return, so hasNext starts false
        // and next is set to last.
        if (step > 0 ? first <= last : first >= last) {
            hasNext = true;
        }
        this.hasNext = hasNext;
        this.next = !hasNext ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final Object next() {
        return Integer.valueOf(nextInt());
    }

    public final int nextInt() {
        int value = this.next;
        // The final element is returned once, then iteration stops
        if (value == this.finalElement) {
            // Reaching finalElement with hasNext already false means the end was returned before
            // or the range was empty, so this call throws.
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next = this.step + value;
        }
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
