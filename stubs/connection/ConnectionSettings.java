// Stand-in for Play services' account accessor handed to a client's connect.
package connection;

public interface ConnectionSettings {
}
