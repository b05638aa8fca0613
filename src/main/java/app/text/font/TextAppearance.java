/*
 * Reads a text-appearance style into fields and applies it to a TextPaint: colour, shadow, size,
 * letter spacing and typeface. The typeface comes from the style's font resource when one can be
 * loaded; otherwise it comes from a named family or a generic family chosen by fontFamily, with
 * the style bits applied. applyFont paints a usable typeface at once. If the font needs an
 * asynchronous request, loadFontAsync later delivers it through a PaintFontCallback that
 * re-applies it to the same paint. fontLoaded and typeface act as a cache shared by all these
 * paths.
 */
package app.text.font;

import compat.FontRequestCallback;
import compat.FontResources;

import styleable.TextAppearanceStyleables;

import storage.ImageStorage;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.material.resources.TextAppearanceFontCallback;
import com.google.android.material.resources.TypefaceUtils;

public final class TextAppearance {
    public final int fontId;
    public final String fontFamilyName;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int textStyle;
    public final int fontFamily;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public ColorStateList textColor;
    public float textSize;
    public boolean fontLoaded = false;
    public Typeface typeface;

    public TextAppearance(Context context, int id) {
        TypedArray attributes = context.obtainStyledAttributes(id, TextAppearanceStyleables.TEXT_APPEARANCE);
        // getDimension returns pixels, and 0 when the attribute is unset.
        this.textSize = attributes.getDimension(0, 0.0f);
        this.textColor = ImageStorage.getColorStateList(context, attributes, 3);
        ImageStorage.getColorStateList(context, attributes, 4);
        ImageStorage.getColorStateList(context, attributes, 5);
        this.textStyle = attributes.getInt(2, 0);
        // Defaults to 1, which resolveTypeface maps to sans serif.
        this.fontFamily = attributes.getInt(1, 1);
        // Attribute 12 is preferred over 10 when present, and the chosen index supplies both the
        // resource id and the name.
        int fontIndex = attributes.hasValue(12) ? 12 : 10;
        this.fontId = attributes.getResourceId(fontIndex, 0);
        this.fontFamilyName = attributes.getString(fontIndex);
        attributes.getBoolean(14, false);
        this.shadowColor = ImageStorage.getColorStateList(context, attributes, 6);
        this.shadowDx = attributes.getFloat(7, 0.0f);
        this.shadowDy = attributes.getFloat(8, 0.0f);
        this.shadowRadius = attributes.getFloat(9, 0.0f);
        attributes.recycle();
        TypedArray spacingAttributes = context.obtainStyledAttributes(id, TextAppearanceStyleables.LETTER_SPACING_STYLE);
        // Tracked separately, so an unset value leaves the paint's spacing untouched.
        this.hasLetterSpacing = spacingAttributes.hasValue(0);
        this.letterSpacing = spacingAttributes.getFloat(0, 0.0f);
        spacingAttributes.recycle();
    }

    /**
     * Fills typeface only while it is null: first from the family name with textStyle, then from
     * the generic family. fontFamily 2 gives SERIF, and any value outside 1 to 3 gives DEFAULT.
     */
    public final void resolveTypeface() {
        if (this.typeface == null) {
            String familyName = this.fontFamilyName;
            int style = this.textStyle;
            if (familyName != null) {
                this.typeface = Typeface.create(familyName, style);
            }
        }
        if (this.typeface == null) {
            int family = this.fontFamily;
            this.typeface = family != 1 ? family != 2 ? family != 3 ? Typeface.DEFAULT : Typeface.MONOSPACE : Typeface.SERIF : Typeface.SANS_SERIF;
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    /**
     * A synchronous load done once; later calls return the cached typeface. A restricted context
     * or a load error skips the resource and falls back to resolveTypeface.
     */
    public final Typeface loadFont(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                Typeface typeface = FontResources.getFont(context, this.fontId);
                this.typeface = typeface;
                if (typeface != null) {
                    // The style bits are applied on top of the loaded font.
                    this.typeface = Typeface.create(typeface, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                // No usable font resource; the fallback typeface is resolved below.
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            }
        }
        resolveTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    /**
     * Delivers a typeface through the callback. If the font is already loaded, or fontId is 0, the
     * callback runs at once with true. Otherwise a request is issued and
     * TextAppearanceFontRequestCallback reports later.
     */
    public final void loadFontAsync(Context context, TextAppearanceFontCallback callbackToApplyListener) {
        FontRequestCallback requestCallback;
        if (hasFontResource(context)) {
            loadFont(context);
        } else {
            resolveTypeface();
        }
        int fontResourceId = this.fontId;
        // With no font resource there is nothing to request, so the resolved typeface is final.
        if (fontResourceId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            callbackToApplyListener.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            requestCallback = new TextAppearanceFontRequestCallback(this, callbackToApplyListener);
            if (context.isRestricted()) {
                // A restricted context reports failure through the request callback without making
                // a request.
                requestCallback.notifyFailure(-4);
            } else {
                FontResources.requestFont(context, fontResourceId, new TypedValue(), 0, requestCallback, false, false);
            }
        } catch (Resources.NotFoundException unused) {
            // A failed request marks the font as loaded, so later calls return the fallback at
            // once instead of retrying.
            this.fontLoaded = true;
            callbackToApplyListener.onFontRetrievalFailed(1);
            return;
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            this.fontLoaded = true;
            callbackToApplyListener.onFontRetrievalFailed(-3);
            return;
        }
    }

    /**
     * True when the compat loader returns a typeface for fontId straight away; no callback is
     * passed.
     */
    public final boolean hasFontResource(Context context) {
        int id = this.fontId;
        Typeface typeface = null;
        if (id != 0) {
            if (!context.isRestricted()) {
                typeface = FontResources.requestFont(context, id, new TypedValue(), 0, null, false, true);
            }
        }
        return typeface != null;
    }

    /**
     * Sets the typeface first, then the colour for the paint's drawableState (black if none), then
     * the shadow layer, using colour 0 when no shadow colour is set.
     */
    public final void applyToPaint(Context context, TextPaint paint, TextAppearanceFontCallback callbackToApplyListener) {
        applyFont(context, paint, callbackToApplyListener);
        int shadowLayerColor;
        ColorStateList colorStateList = this.textColor;
        paint.setColor(colorStateList != null ? colorStateList.getColorForState(paint.drawableState, colorStateList.getDefaultColor()) : Color.BLACK);
        ColorStateList shadowColors = this.shadowColor;
        if (shadowColors != null) {
            shadowLayerColor = shadowColors.getColorForState(paint.drawableState, shadowColors.getDefaultColor());
        } else {
            shadowLayerColor = 0;
        }
        paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowLayerColor);
    }

    /**
     * When a font is available at once, it is applied directly and the callback is never called.
     * Otherwise the fallback is applied now, and an asynchronous load re-applies the real font
     * through PaintFontCallback, which then notifies the caller.
     */
    public final void applyFont(Context context, TextPaint textPaint, TextAppearanceFontCallback callbackToApplyListener) {
        if (hasFontResource(context)) {
            applyTypefaceToPaint(context, textPaint, loadFont(context));
            return;
        }
        resolveTypeface();
        applyTypefaceToPaint(context, textPaint, this.typeface);
        loadFontAsync(context, new PaintFontCallback(this, context, textPaint, callbackToApplyListener));
    }

    public final void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        Typeface adjustForConfiguration = TypefaceUtils.maybeCopyWithFontWeightAdjustment(context.getResources().getConfiguration(), typeface);
        // If the helper returns null, the given typeface stays in use.
        if (adjustForConfiguration != null) {
            typeface = adjustForConfiguration;
        }
        textPaint.setTypeface(typeface);
        // Simulate the requested style bits the typeface itself does not provide.
        int style = (~typeface.getStyle()) & this.textStyle;
        // For example, textStyle 3 (bold italic) on a bold-only typeface gives 3 & ~1 = 2, so
        // there is no fake bold and a skew of -0.25 for italic.
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
