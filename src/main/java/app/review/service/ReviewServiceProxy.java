/*
 * Client-side proxy that turns launchReviewFlow into a one-way binder transaction on the wrapped
 * IBinder. The parcel carries the interface token, the package name, a presence flag followed by
 * the bundle, and the callback binder. The remote side reads them in that order.
 */
package app.review.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import review.ReviewCallback;

public final class ReviewServiceProxy implements ReviewService, IInterface {

    public final IBinder binder;

    public ReviewServiceProxy(IBinder binder) {
        this.binder = binder;
    }


    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final void launchReviewFlow(String packageName, Bundle bundle, ReviewCallback reviewCallback) throws RemoteException {

        Parcel parcel = Parcel.obtain();

        parcel.writeInterfaceToken("com.google.android.play.core.inappreview.protocol.IInAppReviewService");

        parcel.writeString(packageName);

        // Marks the bundle as present before writing it
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);

        parcel.writeStrongBinder(reviewCallback);

        try {
            // Transaction code 2 with FLAG_ONEWAY returns without waiting, so no reply parcel is
            // passed and results arrive only through the callback.
            binder.transact(2, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled in finally so the pooled parcel is returned even when transact throws.
            parcel.recycle();
        }

    }
}
