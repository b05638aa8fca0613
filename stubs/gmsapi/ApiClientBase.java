// Stand-in for Play services' GoogleApi base client; with no Play services here no call is executed.
package gmsapi;

import android.content.Context;

import apicall.ApiCall;

public abstract class ApiClientBase {
    public final Context baseContext;

    public ApiClientBase(Context context, Object api, Object options, Object settings) {
        this.baseContext = context;
    }

    public <T> T execute(int method, ApiCall call) {
        return null;
    }
}
