// Stand-in for a Play services sign-in client connection.
package connection;

public class ApiConnection {
    public void disconnect() {
    }
}
