package app.graphics;

import androidx.core.graphics.ColorUtils;

/** Stands in for AndroidX's ColorUtils.setAlphaComponent (as withAlpha). */
public final class ColorHelper {
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
