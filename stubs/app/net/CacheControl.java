// Stands in for OkHttp 3's CacheControl (app.net.Request).
package app.net;

public class CacheControl {
}
