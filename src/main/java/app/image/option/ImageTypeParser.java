/*
 * Reads image headers from a ByteBuffer or an InputStream, giving either the image type or an
 * orientation value; the orientation methods also take an ArrayPool.
 */
package app.image.option;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageTypeParser {
    int getOrientation(ByteBuffer byteBuffer, ArrayPool pool) throws IOException;

    int getOrientation(InputStream inputStream, ArrayPool pool) throws IOException;

    ImageHeaderParser.ImageType getImageType(ByteBuffer byteBuffer) throws IOException;

    ImageHeaderParser.ImageType getImageTypeFromStream(InputStream inputStream) throws IOException;
}
