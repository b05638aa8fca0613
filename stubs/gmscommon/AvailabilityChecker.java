// Stand-in for Play services' availability check: the services are missing here (code 1).
package gmscommon;

import android.content.Context;

public class AvailabilityChecker {
    /**
     * Both arguments are ignored, where Play services inspects the installed package.
     */
    public int checkAvailability(Context context, int minApkVersion) {
        return 1;
    }
}
