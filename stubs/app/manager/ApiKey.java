// Stand-in for Play services' ApiKey.
package app.manager;

public final class ApiKey {
}
