// Stand-in for the completion listener of the FCM topic subscription: the outcome is only logged.
package com.google.android.gms.internal.measurement;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class K1 implements OnCompleteListener<Void> {
    public final Object owner;
    public final int kind;
    public final Object token;

    public K1(Object owner, int kind, Object token) {
        this.owner = owner;
        this.kind = kind;
        this.token = token;
    }

    @Override
    public void onComplete(Task<Void> task) {
        Log.d("FCM", task.isSuccessful() ? "Subscribed" : "Subscribe failed");
    }
}
