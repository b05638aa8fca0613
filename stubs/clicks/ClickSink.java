// Stand-in for Google Mobile Ads' click receiver.
package clicks;

public interface ClickSink {
    void onClick(String url, Object extras);
}
