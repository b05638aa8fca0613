package alert;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import ui.view.AlertParams;

/**
 * AppCompat's AlertDialog.Builder as the rating dialogs use it: they fill params (its P) and call
 * create, which hands the values to a real AlertDialog.Builder.
 */
public class AlertBuilder {
    public final Context context;
    public final AlertParams params = new AlertParams();

    public AlertBuilder(Context context) {
        this.context = context;
    }

    /**
     * Passes on only message, view, cancelable and two buttons, whereas AppCompat's create applies
     * every field set.
     */
    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(params.message);
        builder.setView(params.view);
        builder.setCancelable(params.cancelable);
        builder.setPositiveButton(params.positiveButtonText, params.positiveButtonListener);
        builder.setNegativeButton(params.negativeButtonText, params.negativeButtonListener);
        return builder.create();
    }
}
