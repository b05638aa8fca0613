// Stands in for okio's Source (net.http1 codec streams).
package stream;

import okio.Buffer;
import okio.Timeout;

public interface Source {
    long read(Buffer sink, long byteCount);

    Timeout timeout();

    void close();
}
