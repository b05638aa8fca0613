/*
 * Adapts the result of a font fetch to the material text appearance callback, updating the
 * appearance's own state before the listener hears of it.
 */
package app.text.font;

import compat.FontRequestCallback;

import com.google.android.material.resources.TextAppearanceFontCallback;

import android.graphics.Typeface;

/**
 * Passes a font request result back to a TextAppearance. It stores the styled result and marks it
 * loaded before forwarding, so later loads return the cached typeface.
 */
public final class TextAppearanceFontRequestCallback extends FontRequestCallback {
    public final TextAppearanceFontCallback callback;
    public final TextAppearance textAppearance;

    public TextAppearanceFontRequestCallback(TextAppearance textAppearance, TextAppearanceFontCallback callbackToApplyListener) {
        this.textAppearance = textAppearance;
        this.callback = callbackToApplyListener;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // The appearance is marked loaded even on failure and keeps its previous typeface; the
        // listener then receives the reason.
        this.textAppearance.fontLoaded = true;
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance appearance = this.textAppearance;
        // Typeface.create applies textStyle on top of the fetched family.
        appearance.typeface = Typeface.create(typeface, appearance.textStyle);
        appearance.fontLoaded = true;
        // Passing false tells the listener the font arrived asynchronously, not during the
        // original request.
        this.callback.onFontRetrieved(appearance.typeface, false);
    }
}
