package app.attach;

import android.graphics.Typeface;

/** Stands in for the AppCompat text helper that receives a loaded font in the text appearance copy. */
public interface FontApplier {
    boolean apply(Typeface typeface);

    void update(boolean async);
}
