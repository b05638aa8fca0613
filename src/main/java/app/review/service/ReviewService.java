/*
 * Binder interface with a single call that starts the review flow for a package, passing a Bundle
 * and a callback for the reply.
 */
package app.review.service;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import review.ReviewCallback;

public interface ReviewService extends IInterface {

    void launchReviewFlow(String packageName, Bundle bundle, ReviewCallback reviewCallback) throws RemoteException;
}
