/*
 * On a confirm click, kind 2 records the rating as given and closes the RatingDialog owner; every
 * kind then dismisses the dialog that was clicked.
 */
package listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import app.dialog.RatingDialog;
import settings.SettingsStore;

/**
 * The send button of the feedback prompt that a low rating opens (kind 2 from RatingDialog, kind 3
 * from RateUsDialog's stars, which has already stored the answer): the rating counts as given and
 * the prompts close.
 */
public final class InputConfirmListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final EditText input;
    public final int kind;

    public InputConfirmListener(Object owner, EditText input, int kind) {
        this.owner = owner;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 2) {
            RatingDialog ratingDialog = (RatingDialog) owner;
            // Called for its side effect: it opens the static editor that saveState writes
            // through, which would otherwise be null on first use.
            SettingsStore.getInstance(ratingDialog.getContext());
            // Stores 1 under rete_set; the key must match, spelling included, wherever this flag
            // is read.
            SettingsStore.saveState(1, "rete_set");
            ratingDialog.dismiss();
        }
        // Runs for every kind, so kind 3 only closes the feedback prompt.
        dialog.dismiss();
    }
}
