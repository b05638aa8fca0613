// Stand-in for Play services' TaskApiCall and its builder.
package apicall;

import com.google.android.gms.common.Feature;

public final class ApiCall {
    public Object features;
    public Object remoteCall;
    public boolean autoResolve = true;
    public int methodKey;

    public ApiCall() {
    }

    public ApiCall(ApiCall builder, Feature[] features, boolean autoResolve, int methodKey) {
        this.remoteCall = builder.remoteCall;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }
}
