// Stand-in for Google Mobile Ads' click JavaScript interface.
package clicks;

import android.content.Context;
import android.webkit.WebView;

public final class ClickInterface {
    public Context context;
    public WebView webView;
    public ClickSignal clickSignal;
    public ClickSignal signalSource;
    public ClickSink listener;
}
