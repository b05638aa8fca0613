package app.attach;

import android.view.View;

import androidx.core.view.ViewCompat;

// Requests insets once the view is attached, then unregisters itself.
public final class ViewAttachCleanup implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        // Unregistering before anything else makes this run only on the first attach; later
        // attaches do nothing.
        view.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
