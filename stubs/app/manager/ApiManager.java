// Stand-in for Play services' GoogleApiManager: client records by key.
package app.manager;

import java.util.HashMap;
import java.util.Map;

public class ApiManager {
    public final Map clients = new HashMap();
}
