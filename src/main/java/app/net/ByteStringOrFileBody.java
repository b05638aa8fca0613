/*
 * Request body backed either by an in-memory ByteString or by a File, chosen by kind. The length
 * comes from the ByteString's size or from File.length(). writeTo streams the file through an
 * InputStreamSource and closes it afterwards.
 */
package app.net;

import okhttp3.MediaType;
import okio.ByteString;
import okio.Timeout;
import stream.BufferedSink;
import stream.InputStreamSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class ByteStringOrFileBody extends RequestBody {
    /**
     * A kind of 0 means content is a ByteString, and any other value treats it as a File. A
     * mismatch between kind and content fails with ClassCastException.
     */
    public final int kind;
    public final Object content;
    public final MediaType mediaType;

    public ByteStringOrFileBody(MediaType mediaType, Object content, int kind) {
        this.kind = kind;
        this.mediaType = mediaType;
        this.content = content;
    }

    @Override
    public final long contentLength() {
        switch(kind) {
            case 0:
                return ((ByteString)content).size();
            default:
                // File.length() returns 0 for a missing file, while writeTo then throws
                // FileNotFoundException.
                return ((File)content).length();
        }
    }

    @Override
    public final MediaType contentType() {
        switch(kind) {
            case 0:
                return mediaType;
            default:
                return mediaType;
        }
    }

    @Override
    public final void writeTo(BufferedSink sink) throws FileNotFoundException {
        final Object content = this.content;
        switch(this.kind) {
            case 0:
                sink.write((ByteString)content);
                return;
            default:
                File file = (File)content;
                if (file == null) {
                    throw new IllegalArgumentException("file == null");
                }
                // Opening throws FileNotFoundException for a missing or unreadable file before
                // anything is written.
                FileInputStream in = new FileInputStream(file);
                Timeout sourceSettings = new Timeout();
                InputStreamSource inputSource = new InputStreamSource(sourceSettings, in);
                Throwable primary = null;

                try {
                    sink.writeAll(inputSource);
                } catch (Throwable t) {
                    primary = t;
                    throw t;
                } finally {
                    // After a failed write, a close error is attached as suppressed so that the
                    // original failure is the one rethrown. After a successful write, a close
                    // error propagates on its own.
                    if (primary != null) {
                        try {
                            inputSource.close();
                        } catch (Throwable closeError) {
                            primary.addSuppressed(closeError);
                        }
                    } else {
                        inputSource.close();
                    }
                }
        }
    }

}
