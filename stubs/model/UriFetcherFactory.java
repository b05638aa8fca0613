// Stands in for Glide's UriLoader.LocalUriFetcherFactory.
package model;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface UriFetcherFactory {
    DataFetcher buildUriFetcher(Uri uri);
}
