// Stand-in for Google Mobile Ads' immutable list.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;
import java.util.Arrays;

public final class nx extends AbstractList {
    private final Object[] items;

    nx(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    static nx of(int count, Object[] items) {
        return new nx(Arrays.copyOf(items, count));
    }
}
