// Stand-in for Play services' IAccountAccessor binder interface.
package common;

import android.os.IInterface;

import connection.ConnectionSettings;

public interface ServiceInterface extends IInterface, ConnectionSettings {
}
