package appset;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Built with a kind: the AppSet API's client key (kind 16), and the callback of a fire-and-forget
 * error report to the web service (kind 2), whose answer is only logged.
 */
public final class BufferPool implements Callback {
    public final int kind;

    public BufferPool(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Log.d("here", "call " + kind + ": " + response.code());
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.e("here", "call " + kind + ": " + t);
    }
}
