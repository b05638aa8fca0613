// Stand-in for a Google Mobile Ads flag: a key with its default value.
package com.google.android.gms.internal.ads;

public final class U7 {
    public final String key;
    public final Object defaultValue;

    public U7(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
