// Stands in for OkHttp 3's Callback (app.net.AsyncCall).
package app.net;

import java.io.IOException;

public interface Callback2 {
    void onResponse(RealCall call, Response2 response) throws IOException;

    void onFailure(RealCall call, IOException e);
}
