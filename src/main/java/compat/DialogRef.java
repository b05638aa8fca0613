/*
 * An animator listener tied to a rating bar. When the animation ends with kind 2, it resets the
 * bar and hands later rating changes to a RatingChangeListener built from itself.
 */
package compat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.widget.RatingBar;

import app.dialog.RatingChangeListener;

/**
 * Kind 2: listens to RateUsDialog's opening star animation. Once the bar has been animated, it is
 * emptied and the rating change listener is attached, so only the user's own rating is acted on.
 */
public final class DialogRef extends AnimatorListenerAdapter {
    public final Dialog dialog;
    public final int kind;
    public final RatingBar ratingBar;

    public DialogRef(Dialog dialog, int kind, RatingBar ratingBar) {
        this.dialog = dialog;
        this.kind = kind;
        this.ratingBar = ratingBar;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Other kinds do nothing at the animation's end.
        if (kind == 2) {
            // the stars empty again for the user to choose
            ratingBar.setRating(0f);
            // Attached only after the reset, so setting 0 here does not itself fire the listener.
            ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        }
    }
}
