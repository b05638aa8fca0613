package viewcompat;

import android.view.View;
import android.view.WindowInsetsController;

import tasks.ProxyTarget;

/** Stands in for WindowInsetsControllerCompat's API 30 impl (its view and platform controller). */
public class WindowController extends ProxyTarget {
    public View view;
    public WindowInsetsController windowInsetsController;

    public WindowController(View view) {
        super(view);
        this.view = view;
    }
}
