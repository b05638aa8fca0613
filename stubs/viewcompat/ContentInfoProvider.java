package viewcompat;

import android.net.Uri;
import android.os.Bundle;

/** Stands in for ContentInfoCompat.BuilderCompat, which the hub ComponentHandler (kind 8) implements. */
public interface ContentInfoProvider {
    ContentInfoCompat buildContentInfo();

    void setExtras(Bundle extras);

    void setUri(Uri uri);

    void setFlags(int flags);
}
