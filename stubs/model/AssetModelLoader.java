// Stands in for Glide's AssetUriLoader (asset uris) and ResourceLoader (resource ids).
package model;

import android.content.res.AssetManager;
import android.content.res.Resources;

/**
 * Unlike Glide's loaders, this only stores its arguments.
 */
public final class AssetModelLoader implements ModelLoader {
    public final Object source;
    public final Object delegate;

    public AssetModelLoader(AssetManager assetManager, int kind, AssetFetcherFactory factory) {
        this.source = assetManager;
        this.delegate = factory;
    }

    public AssetModelLoader(Resources resources, ModelLoader uriLoader) {
        this.source = resources;
        this.delegate = uriLoader;
    }
}
