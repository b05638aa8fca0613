package viewcompat;

import android.view.View;

/** Stands in for AndroidX core's OnApplyWindowInsetsListener. */
public interface InsetsListener {
    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets);
}
