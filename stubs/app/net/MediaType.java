// Stands in for OkHttp 3's MediaType (app.net request body copies).
package app.net;

public class MediaType {
    public final String mediaType;

    public MediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
