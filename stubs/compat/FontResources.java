package compat;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/** Stands in for AndroidX's ResourcesCompat font loading as the text appearance copy calls it. */
public final class FontResources {
    public static final ThreadLocal typedValueCache = new ThreadLocal();

    public static Typeface getFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    public static Typeface requestFont(Context context, int id, TypedValue value, int style, FontRequestCallback callback, boolean fromXml, boolean isRequestFromLayoutInflator) {
        if (callback == null) {
            return ResourcesCompat.getFont(context, id);
        }
        // The value, style and both flags are ignored, the font goes only to the callback, and
        // null is returned.
        ResourcesCompat.getFont(context, id, callback, null);
        return null;
    }
}
