// Stands in for Glide's ModelLoaderFactory.
package model;

public interface LoaderFactory {
    ModelLoader createLoader(LoaderRegistry registry);
}
