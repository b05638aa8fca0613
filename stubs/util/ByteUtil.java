package util;

import java.util.concurrent.TimeUnit;

import stream.DataBuffer;
import stream.Source;

/**
 * Stands in for OkHttp's internal Util.discard in the HTTP/1 codec copy: reads the source to its
 * end into a scratch buffer; true when it was exhausted, false when reading failed.
 */
public final class ByteUtil {
    public static boolean discard(Source source, int timeout, TimeUnit timeUnit) {
        try {
            DataBuffer skipBuffer = new DataBuffer();
            while (source.read(skipBuffer, 8192) != -1) {
                skipBuffer.size = 0;
            }
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
