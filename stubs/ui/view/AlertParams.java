package ui.view;

import android.content.DialogInterface;
import android.view.View;

/** The AlertController.AlertParams fields the rating dialogs fill in before AlertBuilder.create. */
public class AlertParams {
    public CharSequence message;
    public View view;
    public boolean cancelable;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
}
