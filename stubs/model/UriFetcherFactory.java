// Stands in for Glide's UriLoader.LocalUriFetcherFactory.
package model;

import android.net.Uri;

public interface UriFetcherFactory {
    com.bumptech.glide.load.data.e_2 buildUriFetcher(Uri uri);
}
