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

/**
 * Every cast assumes holder.dialog is a RateUsDialog; any other dialog type throws
 * ClassCastException.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final DialogRef holder;

    public RatingChangeListener(DialogRef dialogRef) {
        this.holder = dialogRef;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float f2, boolean z) {
        // Exact float equality, so only the full star count counts as top rating. It sets
        // selectedState 1 and ratingMode 1, which makes confirm in RateUsDialog open the store.
        if (f2 == ((float) ratingBar.getNumStars())) {
            ((RateUsDialog) this.holder.dialog).titleView.setText(((RateUsDialog) this.holder.dialog).getContext().getString(R.string.rate_thanks));
            ((RateUsDialog) this.holder.dialog).selectedState = 1;
            ((RateUsDialog) this.holder.dialog).ratingMode = 1;
            return;
        }
        // Any lower rating stores the flag, closes the rating dialog and shows a feedback prompt
        // with a text field.
        SettingsStore.getInstance(((RateUsDialog) this.holder.dialog).getContext());
        SettingsStore.saveState(1, "rete_set");
        RateUsDialog rateUsDialog = (RateUsDialog) this.holder.dialog;
        rateUsDialog.dismiss();
        // Fields are still written after dismiss and keep the state at mode 3 for whatever reads
        // them later.
        rateUsDialog.selectedState = 1;
        rateUsDialog.ratingMode = 3;
        AlertBuilder alertBuilder = new AlertBuilder(rateUsDialog.getContext());
        EditText editText = new EditText(rateUsDialog.getContext());
        String string = rateUsDialog.getContext().getString(R.string.feedback_prompt);
        AlertParams alertParams = (AlertParams) alertBuilder.params;
        alertParams.message = string;
        alertParams.view = editText;
        alertParams.cancelable = true;
        String string2 = rateUsDialog.getContext().getString(R.string.feedback_later);
        ActionClickListener actionClickListener = new ActionClickListener(this, 4);
        alertParams.positiveButtonText = string2;
        alertParams.positiveButtonListener = actionClickListener;
        String string3 = rateUsDialog.getContext().getString(R.string.feedback_send);
        InputConfirmListener actionClickListener2 = new InputConfirmListener(this, editText, 3);
        alertParams.negativeButtonText = string3;
        alertParams.negativeButtonListener = actionClickListener2;
        alertBuilder.create().show();
        rateUsDialog.dismiss();
    }
}
