/*
 * Rating-bar listener for RateUsDialog, which it reaches through holder.dialog. A top rating arms
 * the dialog's confirm for the store, and any other rating closes the dialog and opens a feedback
 * alert. It writes selectedState and ratingMode, which RateUsDialog.onClick reads.
 */
package app.dialog;

import com.prisavan.baby.games.coloring.book.kids.R;

import alert.AlertBuilder;
import compat.DialogRef;
import listeners.ActionClickListener;
import listeners.InputConfirmListener;
import settings.SettingsStore;
import ui.view.AlertParams;

import android.widget.EditText;
import android.widget.RatingBar;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final DialogRef holder;

    public RatingChangeListener(DialogRef dialogRef) {
        this.holder = dialogRef;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser is not checked, so programmatic changes take the same path. Only a value equal
        // to getNumStars, such as 5.0 on a five-star bar, counts as the top rating.
        if (rating == ratingBar.getNumStars()) {
            ((RateUsDialog) this.holder.dialog).titleView.setText(((RateUsDialog) this.holder.dialog).getContext().getString(R.string.rate_thanks));
            ((RateUsDialog) this.holder.dialog).selectedState = 1;
            ((RateUsDialog) this.holder.dialog).ratingMode = 1;
            return;
        }
        // Lower ratings store "rete_set" as 1 before any feedback is entered, so the flag is kept
        // even if the alert is then cancelled.
        SettingsStore.getInstance(((RateUsDialog) this.holder.dialog).getContext());
        SettingsStore.saveState(1, "rete_set");
        RateUsDialog rateUsDialog = (RateUsDialog) this.holder.dialog;
        rateUsDialog.dismiss();
        rateUsDialog.selectedState = 1;
        rateUsDialog.ratingMode = 3;
        // The alert is built from the dialog's context with an EditText for the feedback; the
        // "later" text goes on the positive button and the "send" text on the negative one.
        AlertBuilder alertBuilder = new AlertBuilder(rateUsDialog.getContext());
        EditText editText = new EditText(rateUsDialog.getContext());
        String message = rateUsDialog.getContext().getString(R.string.feedback_prompt);
        AlertParams alertParams = (AlertParams) alertBuilder.params;
        alertParams.message = message;
        alertParams.view = editText;
        alertParams.cancelable = true;
        String laterText = rateUsDialog.getContext().getString(R.string.feedback_later);
        ActionClickListener laterListener = new ActionClickListener(this, 4);
        alertParams.positiveButtonText = laterText;
        alertParams.positiveButtonListener = laterListener;
        String sendText = rateUsDialog.getContext().getString(R.string.feedback_send);
        InputConfirmListener sendListener = new InputConfirmListener(this, editText, 3);
        alertParams.negativeButtonText = sendText;
        alertParams.negativeButtonListener = sendListener;
        alertBuilder.create().show();
        rateUsDialog.dismiss();
    }
}
