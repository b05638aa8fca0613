/*
 * HTTP request value copied out of a RequestBuilder. newBuilder copies it back into a fresh
 * builder, so a changed request can be built without touching this one.
 */
package app.net;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;

public final class Request {
    public volatile CacheControl cacheControl;
    public final RequestBody body;
    public final Headers headers;
    public final String method;
    public final Map<Class<?>, Object> tags;
    public final HttpUrl url;


    public Request(RequestBuilder builder) {
        url = builder.url;
        method = builder.method;
        headers = new Headers(builder.headers);
        body = builder.body;
        Map<Class<?>, Object> builderTags = builder.tags;
        // Tags are copied into an unmodifiable map that keeps insertion order, so later builder
        // edits do not leak in. An empty builder map becomes the shared empty map.
        tags = builderTags.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap<>(builderTags));
    }

    public final RequestBuilder newBuilder() {
        RequestBuilder requestBuilder = new RequestBuilder(0);
        requestBuilder.tags = Collections.emptyMap();
        requestBuilder.url = url;
        requestBuilder.method = method;
        requestBuilder.body = body;
        // The builder gets its own mutable tag copy, while url, method and body are shared by
        // reference.
        requestBuilder.tags = tags.isEmpty() ? Collections.emptyMap() : new LinkedHashMap<>(tags);
        requestBuilder.headers = headers.newBuilder();

        return requestBuilder;
    }

    @Override
    public final String toString() {
        // Headers and body are left out of the text.
        return "Request{method=" + method + ", url=" + url + ", tags=" + tags + '}';
    }

}
