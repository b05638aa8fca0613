/*
 * Tells the shared client framework how to bind to the app set service: the intent action that
 * starts it, the interface descriptor it speaks, the lowest service version and the features it
 * offers. The framework calls createServiceInterface with the bound binder to get the
 * AppSetService used for remote calls.
 */
package appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import appsetapi.AppSetFeatures;

import com.google.android.gms.common.internal.ClientSettings;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.Feature;

public final class AppSetServiceClient extends GmsClient {
    @Override
    public final int getMinApkVersion() {
        // AppSetClient passes this same threshold to its availability check, so change both
        // together.
        return 212800000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        AppSetService appSetService;
        if (iBinder == null) {
            appSetService = null;
        } else {
            // Uses the in-process implementation when the binder is local, otherwise wraps it in a proxy.
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
            appSetService = localInterface instanceof AppSetService ? (AppSetService) localInterface : new AppSetService(iBinder);
        }
        return appSetService;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return AppSetFeatures.ALL_FEATURES;
    }

    public AppSetServiceClient(Context context, Looper looper, int id, ClientSettings settings, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        super(context, looper, id, settings, callbacks, failedListener);
    }

    @Override
    public final String getServiceDescriptor() {
        // This repeats the literal that createServiceInterface queries, and the two must stay
        // identical.
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        // The framework uses this intent action to find and bind the service.
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean usesClientTelemetry() {
        // Opts this client into the framework's client telemetry.
        return true;
    }
}
