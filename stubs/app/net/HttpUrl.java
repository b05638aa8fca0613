// Stands in for OkHttp 3's HttpUrl (app.net copies).
package app.net;

public class HttpUrl {
    public final String url;

    public HttpUrl(String url) {
        this.url = url;
    }

    public String redact() {
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }

    @Override
    public String toString() {
        return url;
    }
}
