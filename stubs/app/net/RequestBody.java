// Stands in for OkHttp 3's RequestBody (app.net request body copies).
package app.net;

import java.io.IOException;

import okhttp3.MediaType;
import stream.BufferedSink;

public abstract class RequestBody {
    public abstract MediaType contentType();

    public long contentLength() {
        return -1L;
    }

    public abstract void writeTo(BufferedSink sink) throws IOException;
}
