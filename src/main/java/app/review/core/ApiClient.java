/*
 * Contract for a client of a remote API connection. Callers connect with settings and a set of
 * hints, then poll isConnected or isConnecting. The client receives failure and disconnect
 * callbacks and exposes the service, scopes, version, endpoint package and available features.
 */
package app.review.core;

import java.util.Set;

import app.attach.ListenerAdapter;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.ConnectionResult;
import connection.ConnectionSettings;

public interface ApiClient {
    void disconnect(String reason);

    void connect(ConnectionSettings primaryAccount, Set hints);

    void checkAvailability();

    boolean isConnected();

    boolean isConnecting();

    void onConnectionFailed(ConnectionResult result);

    void onDisconnected();

    boolean requiresSignIn();

    Set getScopes();

    int getVersion();

    void getService(ListenerAdapter listener);

    String getEndpointPackageName();

    Feature[] getAvailableFeatures();
}
