// Stands in for okio's InputStreamSource (the file source of app.net.ByteStringOrFileBody).
package w5;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class b_2 {
    public final y_2 timeout;
    public final InputStream input;

    public b_2(y_2 timeout, InputStream input) {
        this.timeout = timeout;
        this.input = input;
    }

    public void close() {
        try {
            input.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
