/*
 * Handles a button press in a dialog opened by the drawing screen. Both modes dismiss the dialog
 * first. Mode 0 then re-activates the photo and save buttons, and any other mode starts the
 * storage permission check.
 */
package app.coloring.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
   public final int mode;
   public final Dialog dialog;
   public final DrawingFragment fragment;

   public DialogClickListener(DrawingFragment fragment, Dialog dialog, int mode) {
      this.mode = mode;
      this.fragment = fragment;
      this.dialog = dialog;
   }

   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         this.dialog.dismiss();
         DrawingFragment owner = this.fragment;
         owner.photoButton.setActivated(true);
         owner.saveButton.setActivated(true);
         return;
      default:
         this.dialog.dismiss();
         this.fragment.checkStoragePermission();
      }
   }
}
