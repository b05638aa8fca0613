/*
 * Receives the service's reply to an app set ID request over Binder and completes the
 * TaskCompletionSource it was created with. Transaction 1 carries an optional Status followed by
 * an optional ID parcel. The status code decides whether the task gets the ID or a
 * StatusException.
 */
package appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import appsetapi.AppSetIdInfo;
import appsetapi.AppSetIdParcel;

import com.google.android.gms.common.api.Status;

import app.review.core.StatusException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdCallbackStub extends Binder implements IInterface {
    public final TaskCompletionSource callback;

    public AppSetIdCallbackStub(TaskCompletionSource source) {
        this.callback = source;
        // Registering the descriptor makes getInterfaceDescriptor return it, and enforceInterface
        // below checks incoming calls against it.
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        boolean handled = true;
        // System transactions above LAST_CALL_TRANSACTION go to Binder first; if Binder does not
        // handle them, the code == 1 test fails and false is returned.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, parcel, reply, flags)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        if (code == 1) {
            AppSetIdInfo appSetIdInfo = null;
            // An int flag comes before each object, where 0 means absent, and the reads must
            // follow the writer's order: status first, then the ID.
            Status status = parcel.readInt() == 0 ? null : Status.CREATOR.createFromParcel(parcel);
            AppSetIdParcel idParcel = parcel.readInt() == 0 ? null : AppSetIdParcel.CREATOR.createFromParcel(parcel);
            if (idParcel != null) {
                appSetIdInfo = new AppSetIdInfo(idParcel.scope, idParcel.id);
            }
            int statusCode = status.getStatusCode();
            TaskCompletionSource source = this.callback;
            // Codes of zero or below count as success, so SUCCESS (0) and SUCCESS_CACHE (-1) both
            // resolve with the info, which is null when no ID parcel was sent.
            if (statusCode <= 0) {
                source.setResult(appSetIdInfo);
            } else {
                source.setException(new StatusException(status));
            }
        } else {
            handled = false;
        }
        return handled;
    }
}
