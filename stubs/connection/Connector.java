// Stand-in for a Play services client connector; there is no service to connect to.
package connection;

import app.review.core.ApiClient;

public class Connector {
    public ApiClient client;

    public void start() {
    }
}
