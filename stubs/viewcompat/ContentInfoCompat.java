package viewcompat;

import contentinfo.ContentInfoWrapper;

/** Stands in for AndroidX core's ContentInfoCompat around its compat wrapper. */
public final class ContentInfoCompat {
    public final ContentInfoWrapper compat;

    public ContentInfoCompat(ContentInfoWrapper compat) {
        this.compat = compat;
    }
}
