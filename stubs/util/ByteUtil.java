package util;

import java.util.concurrent.TimeUnit;

import okio.Buffer;
import stream.Source;

/**
 * Stands in for OkHttp's internal Util.discard in the HTTP/1 codec copy: reads the source to its
 * end into a scratch buffer; true when it was exhausted, false when reading failed.
 */
public final class ByteUtil {
    /**
     * Ignores timeout and timeUnit; OkHttp bounds the skip with that deadline.
     */
    public static boolean discard(Source source, int timeout, TimeUnit timeUnit) {
        try {
            Buffer skipBuffer = new Buffer();
            while (source.read(skipBuffer, 8192) != -1) {
                skipBuffer.clear();
            }
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
