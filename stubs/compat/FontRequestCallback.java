package compat;

import androidx.core.content.res.ResourcesCompat;

/** AndroidX's ResourcesCompat.FontCallback, plus the direct failure report the text appearance copy calls. */
public abstract class FontRequestCallback extends ResourcesCompat.FontCallback {
    /**
     * This calls the failure method at once on the calling thread, unlike
     * FontCallback.callbackFailAsync, which posts it through a handler.
     */
    public final void notifyFailure(int reason) {
        onFontRetrievalFailed(reason);
    }
}
