// Stand-in for Google Mobile Ads' click-signal appender: the URI is returned unchanged.
package clicks;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.i5_2;

public class ClickSignal {
    public Uri appendClickSignal(Uri uri, Context context, View view, Object activity) throws i5_2 {
        return uri;
    }
}
