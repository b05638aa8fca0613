// Stand-in for Google Mobile Ads' network session.
package network;

import java.io.IOException;

public class Session {
    public void fail(boolean retry, int code, IOException e, byte[] body) {
    }
}
