package app.image.option;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.google.android.gms.internal.ads.xo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Each query comes in two forms so a caller can pass either a ByteBuffer or an InputStream.
 */
public interface ImageTypeParser {
    int getOrientation(ByteBuffer byteBuffer, xo pool) throws IOException;

    int getOrientation(InputStream inputStream, xo pool) throws IOException;

    ImageHeaderParser$ImageType getImageType(ByteBuffer byteBuffer) throws IOException;

    ImageHeaderParser$ImageType getImageTypeFromStream(InputStream inputStream) throws IOException;
}
