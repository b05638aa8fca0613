package review;

import android.os.IBinder;

import app.review.service.ServiceConnectionImpl;

/** Stands in for Play core's runnable posted when the review service connects; nothing here binds a real service. */
public final class ServiceConnectedTask implements Runnable {
    public final ServiceConnectionImpl connection;
    public final IBinder binder;

    public ServiceConnectedTask(ServiceConnectionImpl connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public final void run() {
    }
}
