package com.prisavan.baby.games.coloring.book.kids.Start_Screen;

import app.media.SoundPlayerBase;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.k_2;

/**
 * Actions 0 and 1 need a Start_Screen owner. Any other action needs a k_2 owner.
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
        switch (action){
            case 0:
                // Resumes the sound paused when the dialog opened and clears loaded so later
                // pauses work again.
                SoundPlayerBase.resume();
                ((Start_Screen)owner).loaded = false;
                break;
            case 1:
                SoundPlayerBase.resume();
                ((Start_Screen)owner).loaded = false;
                break;
            default:
                // Forwards only when z0 is non-null.
                k_2 fragment = (k_2) owner;
                Dialog dialog = fragment.z0;
                if (dialog != null) {
                    fragment.onDismiss(dialog);
                }
                break;
        }
    }
}
