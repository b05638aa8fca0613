package base;

import android.graphics.Typeface;

/** Stands in for Material's TextAppearanceFontCallback (the font result callback of the text appearance copy). */
public abstract class Equivalence {
    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously);
}
