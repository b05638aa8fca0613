// Stands in for okio's ByteString as the app.net request body copies use it.
package w5;

public class ByteString {
    public final byte[] data;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }
}
