package contentinfo;

import android.view.ContentInfo;

/** Stands in for ContentInfoCompat's API 31 wrapper around the platform ContentInfo. */
public final class ContentInfoWrapper {
    public final ContentInfo contentInfo;

    public ContentInfoWrapper(ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }
}
