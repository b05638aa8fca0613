package wrapper;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** AppCompat's ContextThemeWrapper, with the theme id ThemeWrapper compares against. */
public class ThemeContextWrapper extends ContextThemeWrapper {
    /**
     * Fixed at construction; setTheme does not update it.
     */
    public final int themeResId;

    public ThemeContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
