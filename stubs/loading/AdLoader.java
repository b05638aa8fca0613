// Stand-in for Google Mobile Ads' ad loader: a banner request yields no ad.
package loading;

import android.os.Bundle;

public final class AdLoader {
    public String adUnit;

    public AdResult requestBanner(String adUnit, Object size, String format, Object request, Object info, Bundle extras) {
        return new AdResult();
    }
}
