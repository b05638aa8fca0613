/*
 * Logs the outcome of a Retrofit call and does nothing else with it.
 */
package callbacks;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The callback of a fire-and-forget error report to the web service. kind tells the reporting
 * place apart in the log; the answer is only logged.
 */
public final class ErrorCallback implements Callback {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Every HTTP answer arrives here, error statuses included, and only the status code is
        // logged.
        Log.d("here", "call " + kind + ": " + response.code());
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // This gets network or conversion failures, where no HTTP answer exists.
        Log.e("here", "call " + kind + ": " + t);
    }
}
