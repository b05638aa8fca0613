/*
 * Contract for turning a decoded resource into one sized outWidth by outHeight; as a Key it can
 * join cache keys.
 */
package app.image.option;

import android.content.Context;

import resource.DecodedResource;

import com.bumptech.glide.load.Key;

public interface Transformation extends Key {

    DecodedResource transform(Context context, DecodedResource resource, int outWidth, int outHeight);
}
