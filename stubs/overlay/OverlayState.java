// Stand-in for Google Mobile Ads' overlay state; reports go nowhere.
package overlay;

import java.util.Map;

public final class OverlayState {
    public String lastMessage;
    public Object lastError;
    public boolean opened;

    public void report(String event, Map params) {
    }
}
