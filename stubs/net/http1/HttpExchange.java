// Stands in for OkHttp 3's Http1ExchangeCodec as the copied codec streams in this package use it:
// the socket source and sink, the stream state, the stream allocation and the trailers.
package net.http1;

import app.net.Headers;

import stream.BufferedSink;
import stream.BufferedSource;

public class HttpExchange {
    public final Client client;
    public final StreamAllocation streamAllocation;
    public final BufferedSource source;
    public final BufferedSink sink;
    public int state;

    public HttpExchange(Client client, StreamAllocation streamAllocation, BufferedSource source, BufferedSink sink) {
        this.client = client;
        this.streamAllocation = streamAllocation;
        this.source = source;
        this.sink = sink;
    }

    public Headers trailers() {
        return new Headers(new Headers.Builder());
    }

    /** OkHttpClient as the codec sees it. */
    public static class Client {
        public Object cookieJar;
    }

    /** OkHttp's StreamAllocation. */
    public static class StreamAllocation {
        /**
         * Does nothing here, unlike OkHttp's StreamAllocation, which takes an IOException and
         * records the failure on its connection.
         */
        public void streamFailed() {
        }
    }
}
