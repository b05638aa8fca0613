// Stands in for okio's BufferedSource: the socket source of the copied HTTP/1 codec (net.http1.HttpExchange).
package stream;

public interface BufferedSource extends Source {
    String readUtf8Line();

    long readHexLong();
}
