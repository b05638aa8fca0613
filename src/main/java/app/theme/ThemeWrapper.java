package app.theme;

import com.prisavan.baby.games.coloring.book.kids.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import wrapper.ThemeContextWrapper;

public abstract class ThemeWrapper {
    public static final int[] themeAttrs;
    public static final int[] styleAttrs;

    public ThemeWrapper() {
    }

    static {
        themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
        styleAttrs = new int[]{R.attr.materialThemeOverlay};
    }

    /**
     * Returns attributes context themed by the style attribute if that attribute names attributes style. A context
     * that already wraps the same style is reused rather than wrapped again. If no style is attrs,
     * the given context is returned unchanged.
     */
    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int styleId = attributes.getResourceId(0, 0);
        attributes.recycle();

        boolean hasWrapper = context instanceof ThemeContextWrapper
                && ((ThemeContextWrapper) context).themeResId == styleId;

        if (styleId != 0 && !hasWrapper) {
            ThemeContextWrapper wrapper = new ThemeContextWrapper(context, styleId);

            // the theme attributes are read from the original context
            TypedArray themeAttributes = context.obtainStyledAttributes(attrs, themeAttrs);
            int id = themeAttributes.getResourceId(0, 0);
            int appThemeId = themeAttributes.getResourceId(1, 0);
            themeAttributes.recycle();

            // The android:theme value at index 0 takes precedence. Index 1 is used only when index
            // 0 resolves to no resource.
            if (id == 0) {
                id = appThemeId;
            }

            if (id != 0) {
                wrapper.getTheme().applyStyle(id, true);
            }
            return wrapper;
        }

        return context;
    }
}
