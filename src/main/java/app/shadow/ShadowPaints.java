/*
 * Holds the paints, path and colors for drawing a shadow, all set up once in the constructor.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPaints
{

    public final Paint ambientPaint;
    public int ambientColor;
    public int penumbraColor;
    public final Paint clearPaint;
    public final Paint blurPaint;
    public final Path shadowPath = new Path();
    public int umbraColor;
    public final Paint umbraPaint;
    /**
     * Stops pair by index with the color arrays, which start zero-filled.
     */
    public static final float ambientStops[] = { 0.0F, 0.5F, 1.0F };
    public static final int ambientColors[] = new int[3];
    public static final float umbraStops[] = { 0.0F, 0.0F, 0.5F, 1.0F };
    public static final int umbraColors[] = new int[4];

    public ShadowPaints()
    {
        clearPaint = new Paint();
        umbraPaint = new Paint();
        // Alpha on a 0 to 255 scale: umbra 68 is darkest, penumbra 20 lighter, ambient 0 fully
        // transparent.
        umbraColor = ColorUtils.setAlphaComponent(Color.BLACK, 68);
        penumbraColor = ColorUtils.setAlphaComponent(Color.BLACK, 20);
        ambientColor = ColorUtils.setAlphaComponent(Color.BLACK, 0);
        umbraPaint.setColor(umbraColor);
        clearPaint.setColor(Color.TRANSPARENT);
        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(android.graphics.Paint.Style.FILL);
        // Copying blurPaint gives the ambient paint the same dither flag and fill style.
        ambientPaint = new Paint(blurPaint);
    }

}
