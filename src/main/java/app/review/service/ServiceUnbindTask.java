/*
 * SafeTask that tears down a service connection on the handler thread, with kind choosing what
 * target is. Kind 0 takes a ServiceConnector, unbinds it if a service is present and then fails
 * its pending requests. Any other kind takes a ServiceConnectionImpl, unlinks the death recipient
 * and clears the connector's service and isBound.
 */
package app.review.service;

import android.content.Context;

public final class ServiceUnbindTask extends SafeTask {

    public final int kind;

    public final Object target;

    public ServiceUnbindTask(Object target, int kind) {
        // No completion source is given, so SafeTask.run catches a failure in execute() and
        // reports it nowhere.
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {

        switch (this.kind) {

            default: {
                ServiceConnectionImpl connection = (ServiceConnectionImpl) this.target;
                ServiceConnector connector = connection.owner;
                connector.logger.log("unlinkToDeath");
                connector.service.asBinder().unlinkToDeath(connector.deathRecipient, 0);
                connector.service = null;
                connector.isBound = false;
                break;
            }
            case 0: {
                ServiceConnector connector = (ServiceConnector) target;
                // Unbinding is skipped when no service is set, but pending requests are failed
                // either way.
                if (connector.service != null) {
                    Object[] logArgs = new Object[0];
                    connector.logger.log("Unbind from service.", logArgs);
                    Context context = connector.context;
                    ServiceConnectionImpl connection = connector.connection;
                    context.unbindService(connection);
                    connector.isBound = false;
                    connector.service = null;
                    connector.connection = null;
                }

                connector.failPendingRequests();
                break;
            }
        }
    }
}
