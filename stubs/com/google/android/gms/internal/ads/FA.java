// Stand-in for a Google Mobile Ads (Tink) registry key: a pair of classes.
package com.google.android.gms.internal.ads;

import java.util.Objects;

public final class FA {
    public final Object a;
    public final Object b;

    public FA(Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FA && Objects.equals(a, ((FA) o).a) && Objects.equals(b, ((FA) o).b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }

    @Override
    public String toString() {
        return a + " with primitive type: " + b;
    }
}
