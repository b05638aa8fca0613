/*
 * A named option with a default value and a cache-key updater; Options keys its map by it and
 * folds its key bytes and value into disk-cache digests.
 */
package app.image.option;

import android.text.TextUtils;

import app.coloring.ColoringHelper;

import keys.CacheKeyUpdaters;

import com.bumptech.glide.load.Option.CacheKeyUpdater;

public final class Option {
    /**
     * Given to options made by of.
     */
    public static final CacheKeyUpdaters NO_OP_UPDATER = new CacheKeyUpdaters(2);

    public final String key;
    public volatile byte[] keyBytes;
    public final CacheKeyUpdater updater;
    public final Object value;

    public Option(String key, Object value, CacheKeyUpdater cacheKeyUpdater) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        } else {
            this.key = key;
            this.value = value;
            this.updater = cacheKeyUpdater;
        }
    }

    /**
     * Value comes before key here, the reverse of the constructor.
     */
    public static Option of(Object value, String key) {
        return new Option(key, value, NO_OP_UPDATER);
    }

    /**
     * Only key counts, so options sharing a key but differing in default or updater are the same
     * map entry.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof Option)) {
            return false;
        }
        return this.key.equals(((Option) obj).key);
    }

    public int hashCode() {
        return this.key.hashCode();
    }

    public String toString() {
        return ColoringHelper.appendTwo(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
