// Stands in for OkHttp 3's Callback (app.net.AsyncCall).
package app.net;

import java.io.IOException;

public interface Callback {
    void onResponse(RealCall call, Response response) throws IOException;

    void onFailure(RealCall call, IOException e);
}
