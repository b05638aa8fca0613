/*
 * Android ServiceConnection for a ServiceConnector that logs each callback and moves the real work
 * onto the connector's background handler. A connect posts a ServiceConnectedTask carrying the new
 * binder. A disconnect posts a ServiceUnbindTask of kind 1, which unlinks the death recipient and
 * clears the connector's service and isBound. Posting to the one handler thread runs these steps
 * in the order the system delivered the callbacks.
 */
package app.review.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import logging.Logger;
import review.ServiceConnectedTask;

public final class ServiceConnectionImpl implements ServiceConnection {

    public final ServiceConnector owner;

    public ServiceConnectionImpl(ServiceConnector owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ServiceConnector connector = this.owner;
        Logger logger = connector.logger;
        Object[] logArgs = new Object[]{componentName};
        logger.log("ServiceConnectionImpl.onServiceConnected(%s)", logArgs);
        ServiceConnectedTask connected = new ServiceConnectedTask(this, iBinder);

        connector.getHandler().post(connected);

    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ServiceConnector connector = this.owner;
        Logger logger = connector.logger;
        Object[] logArgs = new Object[]{componentName};
        logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", logArgs);
        ServiceUnbindTask unbindTask = new ServiceUnbindTask(this, 1);
        connector.getHandler().post(unbindTask);
    }
}
