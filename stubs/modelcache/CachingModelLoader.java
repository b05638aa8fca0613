// Stands in for Glide's ModelCache-backed loader (BaseGlideUrlLoader's model cache).
package modelcache;

import model.ModelLoader;

public final class CachingModelLoader implements ModelLoader {
    public final Object cache;

    public CachingModelLoader(Object cache) {
        this.cache = cache;
    }
}
