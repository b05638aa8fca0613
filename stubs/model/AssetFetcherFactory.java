// Stands in for Glide's AssetUriLoader.AssetFetcherFactory.
package model;

import android.content.res.AssetManager;

public interface AssetFetcherFactory {
    com.bumptech.glide.load.data.e_2 buildAssetFetcher(AssetManager assetManager, String assetPath);
}
