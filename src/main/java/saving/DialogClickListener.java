package saving;

import android.app.Dialog;
import android.view.View;

import com.prisavan.baby.games.coloring.book.kids.Drawing_Show_Color.Drawing_Show_Color;

/**
 * The two buttons of Drawing_Show_Color's storage dialog. Both dismiss it; mode 0 re-enables saving,
 * every other mode goes on to the storage permission check.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Drawing_Show_Color activity;
    public final Dialog dialog;
    public final int mode;

    public DialogClickListener(Drawing_Show_Color activity, Dialog dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (mode == 0) {
            activity.saveButton.setActivated(true);
        } else {
            activity.requestStoragePermission();
        }
    }
}
