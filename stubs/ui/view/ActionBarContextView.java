package ui.view;

import android.content.Context;
import android.view.View;

/**
 * AppCompat's ActionBarContextView with the AbsActionBarView internals the visibility listener
 * copy touches: the running visibility animation and the plain View visibility setters.
 */
public class ActionBarContextView extends androidx.appcompat.widget.ActionBarContextView {
    public Object visibilityAnim;

    public ActionBarContextView(Context context) {
        super(context);
    }

    public static void makeVisible(ActionBarContextView view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void applyVisibility(ActionBarContextView view, int visibility) {
        view.setVisibility(visibility);
    }
}
