// Stand-in for Google Mobile Ads' AdRequest.Builder: test devices and network extras.
package adclient;

import android.os.Bundle;

import java.util.HashSet;

public final class AdRequestBuilder {
    public final HashSet testDevices = new HashSet();
    public final Bundle networkExtras = new Bundle();
}
