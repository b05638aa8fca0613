package review;

import android.os.Binder;

/** Stands in for Play core's IInAppReviewServiceCallback stub, a Binder the review service copy passes along. */
public abstract class ReviewCallback extends Binder {
}
