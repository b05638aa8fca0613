/*
 * Holds values set per Option and serves as a cache key: equality and hash come from the map, and
 * updateDiskCacheKey feeds every entry into a digest.
 */
package app.image.option;

import cache.CachingArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option.CacheKeyUpdater;

import collection.IndexedArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final CachingArrayMap values = new CachingArrayMap();

    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < this.values.count; i++) {
            Option option = (Option) this.values.keyAt(i);
            Object value = this.values.valueAt(i);

            CacheKeyUpdater cacheKeyUpdater = option.updater;
            // Key bytes are encoded once and kept on the Option; a concurrent first use merely
            // encodes twice.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }

            cacheKeyUpdater.update(option.keyBytes, value, messageDigest);
        }
    }

    public boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    public int hashCode() {
        return this.values.hashCode();
    }

    public Object getValue(Option option) {
        IndexedArrayMap map = this.values;
        Object orDefault;
        // Checking containsKey first lets a stored null be returned instead of the option's
        // default.
        if (map.containsKey(option)) {
            orDefault = map.getOrDefault(option, null);
        } else {
            orDefault = option.value;
        }
        return orDefault;
    }

    public String toString() {
        return "Options{values=" + this.values + "}";
    }
}
