/*
 * Handles a dialog button: it always dismisses the dialog first. DISMISS mode then re-activates
 * the photo and save buttons. Any other mode asks the fragment to check storage permission again.
 */
package app.freedrawing;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {

    public final DrawingFragment fragment;
    public final Dialog dialog;

    public final int mode;

    protected static final int DISMISS = 0;


    public DialogClickListener(DrawingFragment fragment, Dialog dialog, int mode) {

        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {

        switch (mode) {

            case DISMISS:

                // Dismissing first means the permission check in the other mode does not run with
                // this dialog still showing.
                dialog.dismiss();

                DrawingFragment fragment = this.fragment;
                fragment.photoButton.setActivated(true);
                fragment.saveButton.setActivated(true);

                break;

            default:

                dialog.dismiss();
                this.fragment.checkStoragePermission();

                break;

        }

    }
    
}
