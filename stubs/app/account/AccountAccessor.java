// Stand-in for Play services' account accessor.
package app.account;

import connection.ConnectionSettings;

public interface AccountAccessor extends ConnectionSettings {
}
