/*
 * Requests the app set ID through the service connection that this client's base class manages.
 * getAppSetIdInfo first checks service availability. Only on SUCCESS does it build a call
 * description and hand it to the base class's execute. Otherwise it returns a Task that has
 * already failed with API_NOT_CONNECTED, so callers see errors through the Task rather than as a
 * thrown exception.
 */
package appset;

import android.content.Context;

import apicall.ApiCall;

import appsetapi.AppSetFeatures;
import appsetapi.AppSetIdClient;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import gmsapi.ApiClientBase;
import app.review.core.MainHandlerHolder;
import gmsapi.NoOptions;
import app.review.core.StatusException;

import gmscommon.AvailabilityChecker;
import com.google.android.gms.common.Feature;

import settings.SettingsStore;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.Tasks;

public final class AppSetClient extends ApiClientBase implements AppSetIdClient {
    /**
     * Every instance hands this one static descriptor to the base constructor.
     */
    public static final AppSetApi API = new AppSetApi("AppSet.API", new AppSetClientBuilder(0), new ClientKey(16));
    public final Context context;
    public final AvailabilityChecker availabilityChecker;

    public AppSetClient(Context context, AvailabilityChecker availabilityChecker) {
        super(context, API, NoOptions.INSTANCE, MainHandlerHolder.INSTANCE);
        this.context = context;
        this.availabilityChecker = availabilityChecker;
    }

    @Override
    public final Task getAppSetIdInfo() {
        // The threshold is the same value that AppSetServiceClient returns from getMinApkVersion,
        // so both checks use one limit.
        if (availabilityChecker.checkAvailability(context, 212800000) == ConnectionResult.SUCCESS) {
            ApiCall builder = new ApiCall();
            builder.features = new Feature[]{AppSetFeatures.ID_FEATURE};
            builder.remoteCall = new SettingsStore(this);
            builder.autoResolve = false;
            builder.methodKey = 27601;
            // The first ApiCall only collects the settings; a second one is built from its fields,
            // and that copy is the one executed.
            return execute(0, new ApiCall(builder, (Feature[]) builder.features, builder.autoResolve, builder.methodKey));
        }
        return Tasks.forException(new StatusException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}
