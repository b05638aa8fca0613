// Stands in for OkHttp 3's Response (app.net.AsyncCall).
package app.net;

public class Response {
}
