// Stands in for Glide's MultiModelLoaderFactory: hands out the loader for a model and data class.
package model;

public class LoaderRegistry {
    /**
     * Always gives null here, unlike Glide's MultiModelLoaderFactory, which returns a loader or
     * throws when none is registered.
     */
    public ModelLoader build(Class modelClass, Class dataClass) {
        return null;
    }
}
