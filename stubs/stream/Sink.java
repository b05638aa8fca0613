// Stands in for okio's Sink (net.http1 codec streams).
package stream;

import okio.Buffer;
import okio.Timeout;

public interface Sink {
    void write(Buffer source, long byteCount);

    void flush();

    void close();

    Timeout timeout();
}
