/*
 * Passes a font-loading result to the FontApplier held as the ListenerAdapter's delegate: the
 * retrieved typeface on success, or the fallback typeface given at construction on failure.
 * update(false) follows only when apply returns true, and both callbacks do nothing once cancelled
 * is true.
 */
package app.text.font;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

import app.attach.FontApplier;
import app.attach.ListenerAdapter;

public final class FontLoadCallback extends TextAppearanceFontCallback {
    public boolean cancelled = false;
    public final ListenerAdapter wrapper;
    public final Typeface typeface;

    public FontLoadCallback(ListenerAdapter adapter, Typeface typeface) {
        this.typeface = typeface;
        this.wrapper = adapter;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        if (!cancelled) {
            // The delegate must be a FontApplier, or the cast throws.
            FontApplier fontApplier = (FontApplier) this.wrapper.delegate;
            if (fontApplier.apply(this.typeface)) {
                fontApplier.update(false);
            }
        }
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        if (!cancelled) {
            FontApplier fontApplier = (FontApplier) this.wrapper.delegate;
            if (fontApplier.apply(typeface)) {
                fontApplier.update(false);
            }
        }
    }
}
