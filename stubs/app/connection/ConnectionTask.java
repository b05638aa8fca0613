// Stand-in for Play services' connection-result task state.
package app.connection;

public class ConnectionTask {
    public Object manager;
    public Object key;
    public Object client;
    public Object accountAccessor;
    public Object scopes;
    public boolean succeeded;
}
