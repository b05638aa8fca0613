// Stand-in for Google Mobile Ads' click receiver.
package clicks;

public interface ClickSink {
    void a(String url, Object extras);
}
