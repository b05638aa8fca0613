/*
 * Single-method callback that takes one object of type oc per call.
 */
package ad.events;

import com.google.android.gms.internal.ads.oc;

public interface AdEventListener {
    void onAdEvent(oc adEvent);
}
