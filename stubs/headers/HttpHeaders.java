// Stands in for OkHttp 3's HttpHeaders: hands received cookies to the client's cookie jar (none here).
package headers;

import app.net.Headers;
import okhttp3.HttpUrl;

public final class HttpHeaders {
    /**
     * The body is empty, where OkHttp parses Set-Cookie headers and saves them to the jar.
     */
    public static void receiveHeaders(Object cookieJar, HttpUrl url, Headers headers) {
    }
}
