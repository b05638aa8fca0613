package ui.view;

import android.content.Context;
import android.view.View;

/**
 * AppCompat's ActionBarContextView with the AbsActionBarView internals the visibility listener
 * copy touches: the running visibility animation (z) and the plain View visibility setters (a, b).
 */
public class ActionBarContextView extends androidx.appcompat.widget.ActionBarContextView {
    public Object z;

    public ActionBarContextView(Context context) {
        super(context);
    }

    public static void a(ActionBarContextView view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void b(ActionBarContextView view, int visibility) {
        view.setVisibility(visibility);
    }
}
