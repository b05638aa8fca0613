// Stands in for OkHttp 3's Request.Builder (app.net.Request).
package app.net;

import java.util.Collections;
import java.util.Map;

import okhttp3.HttpUrl;

public class RequestBuilder {
    public HttpUrl url;
    public String method = "GET";
    public Headers.Builder headers = new Headers.Builder();
    public RequestBody body;
    public Map<Class<?>, Object> tags = Collections.emptyMap();

    /**
     * The kind argument is ignored; OkHttp's builder takes none.
     */
    public RequestBuilder(int kind) {
    }
}
