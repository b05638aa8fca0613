/*
 * Whatever the kind or the button index, a click only dismisses the dialog it came from.
 */
package listeners;

import android.content.DialogInterface;

/**
 * The feedback prompt's dismissing button, for RatingDialog (kind 3) and RateUsDialog's rating
 * listener (kind 4): the prompt closes and nothing is sent.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public ActionClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
