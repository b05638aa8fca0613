// Stand-in for Google Mobile Ads' network request listener.
package network;

import java.io.IOException;
import java.util.Map;

public interface Listener {
    void onRequestFailed(String url, int code, IOException e, byte[] body, Map headers);
}
