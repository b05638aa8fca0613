// Stands in for okio's InputStreamSource (package-private in okio): the file source of app.net.ByteStringOrFileBody.
package stream;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import okio.Timeout;

public class InputStreamSource {
    public final Timeout timeout;
    public final InputStream input;

    public InputStreamSource(Timeout timeout, InputStream input) {
        this.timeout = timeout;
        this.input = input;
    }

    /**
     * Rethrows a close failure unchecked, whereas okio's source throws the IOException itself.
     */
    public void close() {
        try {
            input.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
