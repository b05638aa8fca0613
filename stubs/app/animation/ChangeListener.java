package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/** Stands in for DefaultItemAnimator's change listener: kind 0 for the old holder, 1 for the new; on end it resets the view and drops the holder from the running list. */
public final class ChangeListener extends AnimatorListenerAdapter {
    public final ChangeAnimator owner;
    public final ChangeInfo info;
    public final ViewPropertyAnimator animation;
    public final View view;
    public final int kind;

    public ChangeListener(ChangeAnimator owner, ChangeInfo info, ViewPropertyAnimator animation, View view, int kind) {
        this.owner = owner;
        this.info = info;
        this.animation = animation;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        animation.setListener(null);
        view.setAlpha(1.0f);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        // Unlike DefaultItemAnimator, no change-finished dispatch or all-finished check follows
        // this removal.
        owner.pendingAnimations.remove(kind == 0 ? info.oldHolder : info.newHolder);
    }
}
