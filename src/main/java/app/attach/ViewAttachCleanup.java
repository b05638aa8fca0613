package app.attach;

import compat.ViewUtils;

import android.view.View;

// Requests insets once the view is attached, then unregisters itself.
public final class ViewAttachCleanup implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        // Unregistering before anything else makes this run only on the first attach; later
        // attaches do nothing.
        view.removeOnAttachStateChangeListener(this);
        ViewUtils.requestApplyInsets(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
