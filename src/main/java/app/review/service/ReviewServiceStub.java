/*
 * Abstract receiving-side base for ReviewService built on BaseBinder; subclasses supply
 * launchReviewFlow.
 */
package app.review.service;

import binder.BaseBinder;

public abstract class ReviewServiceStub extends BaseBinder implements ReviewService {

    public static final int interfaceVersion = 0;

}
