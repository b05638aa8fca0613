package app.layout.behavior;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Map;

import viewcompat.InsetsSnapshot;

/**
 * AndroidX's CoordinatorLayout with the package-private members the CoordinatorLayout copies read:
 * the last insets, the status-bar background flag, and the statics for behavior inflation (widget
 * package name, constructor signature, per-thread constructor cache).
 */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public static final String WIDGET_PACKAGE_NAME = androidx.coordinatorlayout.widget.CoordinatorLayout.class.getPackage().getName();
    public static final Class[] CONSTRUCTOR_PARAMS = {Context.class, AttributeSet.class};
    public static final ThreadLocal<Map> CONSTRUCTORS = new ThreadLocal<>();
    public InsetsSnapshot lastInsets;
    public boolean drawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
