// Stands in for Glide's CachedHashCodeArrayMap (the values map of the copied Options).
package cache;

import collection.IndexedArrayMap;

public final class CachingArrayMap extends IndexedArrayMap {
}
