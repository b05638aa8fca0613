/*
 * Animation-end hook for an ActionBarController, where kind picks what to finish. Kind 0 completes
 * a hide: it resets the content and container translations, hides the container, runs any deferred
 * action-mode destroy callback, and asks the overlay layout to reapply window insets. Any other
 * kind only clears the running animation and requests a new layout of the container.
 */
package ui.view;

import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.core.view.ViewCompat;

import app.proxy.SharedMediaPlayerHolder;

public final class ActionModeHider extends SharedMediaPlayerHolder {
    public final ActionBarController controller;
    public final int kind;

    public ActionModeHider(ActionBarController actionBarController, int kind) {
        this.kind = kind;
        this.controller = actionBarController;
    }

    @Override // app.proxy.SharedMediaPlayerHolder
    public final void onAnimationEnd() {
        switch (this.kind) {
            case 0:
                ActionBarController actionBarController = this.controller;
                // Translations are reset only when content animations are on and the content view
                // exists; otherwise they stay as the animation left them.
                if (actionBarController.contentAnimations) {
                    View view = actionBarController.contentView;
                    if (view != null) {
                        view.setTranslationY(0.0f);
                        actionBarController.containerView.setTranslationY(0.0f);
                    }
                }
                // GONE, so the container also stops taking layout space.
                actionBarController.containerView.setVisibility(View.GONE);
                actionBarController.containerView.setTransitioning(false);
                actionBarController.currentAnimation = null;
                ActionMode.Callback destroyCallback = actionBarController.deferredModeDestroyCallback;
                if (destroyCallback != null) {
                    destroyCallback.onDestroyActionMode(actionBarController.deferredDestroyActionMode);
                    // Both deferred fields are cleared after the callback runs, so a stored
                    // callback fires once and is not repeated at the next animation end.
                    actionBarController.deferredDestroyActionMode = null;
                    actionBarController.deferredModeDestroyCallback = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = actionBarController.overlayLayout;
                if (actionBarOverlayLayout != null) {
                    ViewCompat.requestApplyInsets(actionBarOverlayLayout);
                    return;
                }
                return;
            default:
                ActionBarController actionBarController2 = this.controller;
                actionBarController2.currentAnimation = null;
                actionBarController2.containerView.requestLayout();
                return;
        }
    }
}
