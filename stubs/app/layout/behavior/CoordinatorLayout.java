package app.layout.behavior;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Map;

import viewcompat.InsetsSnapshot;

/**
 * AndroidX's CoordinatorLayout with the package-private members the CoordinatorLayout copies read:
 * last insets (H), status-bar background flag (I), and the statics for behavior inflation (widget
 * package N, constructor signature O, per-thread constructor cache P).
 */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public static final String N = androidx.coordinatorlayout.widget.CoordinatorLayout.class.getPackage().getName();
    public static final Class[] O = {Context.class, AttributeSet.class};
    public static final ThreadLocal<Map> P = new ThreadLocal<>();
    public InsetsSnapshot H;
    public boolean I;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
