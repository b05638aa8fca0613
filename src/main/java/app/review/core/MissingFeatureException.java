/*
 * Unchecked exception reporting that a required Feature is unavailable; each call builds the
 * message as "Missing " followed by the feature's string form.
 */
package app.review.core;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {

    public final Feature feature;

    public MissingFeatureException(Feature feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        return "Missing " + feature;
    }
}
