/*
 * Dismiss listener whose action code picks one of two behaviours. For 0 and 1 it resumes the
 * background sound and clears the screen's loaded flag; otherwise it forwards the dismiss to the
 * owning DialogFragment.
 */
package com.prisavan.baby.games.coloring.book.kids.Start_Screen;

import app.media.SoundPlayerBase;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * Actions 0 and 1 need a Start_Screen owner. Any other action needs a DialogFragment owner.
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final Object owner;
    public final int action;

    public DismissHandler(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // If the owner type does not match the action, the cast throws ClassCastException.
        switch (action){
            case 0:
                // Clearing loaded lets the screen's next onPause or onStop pause the sound again.
                SoundPlayerBase.resume();
                ((Start_Screen)owner).loaded = false;
                break;
            case 1:
                SoundPlayerBase.resume();
                ((Start_Screen)owner).loaded = false;
                break;
            default:
                // Forwards only when its dialog is non-null.
                DialogFragment fragment = (DialogFragment) owner;
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    fragment.onDismiss(dialog);
                }
                break;
        }
    }
}
