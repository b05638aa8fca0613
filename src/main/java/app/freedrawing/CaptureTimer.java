/*
 * Waits 500 ms and then captures the drawing frame's drawing cache as a bitmap. EXPORT mode sets a
 * light background, passes the bitmap to ImageStorage.exportBitmap, then restores a transparent
 * background and re-enables the save button. Any other mode saves the drawing into its
 * LevelProgress record. Status 0 writes a new PNG, inserts a database row and appends the record
 * to the gallery fragment's list if that fragment exists. Status 1 deletes the old image, writes a
 * new one, updates the row and replaces the matching gallery entry. The gallery's items and
 * adapter fields are changed directly, so the adapter must be notified after each change.
 */
package app.freedrawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.progress.DrawingDao;
import app.progress.LevelProgress;

import storage.ImageStorage;

import database.AppDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CaptureTimer extends CountDownTimer {

    public final DrawingFragment fragment;
    public final int mode;

    protected static final int EXPORT = 0;


    public CaptureTimer(DrawingFragment fragment, int mode) {
        // The countdown length and tick interval are both 500 ms. onTick is empty, so only
        // onFinish does any work.
        super(500, 500);

        this.mode = mode;
        this.fragment = fragment;
        
    }

    @Override
    public final void onTick(long l) {

    }

    @Override
    public final void onFinish() {

       switch (mode) {

           case EXPORT:

               DrawingFragment fragment = this.fragment;

               if (fragment.getActivity() != null) {

                   // The background is made light before the cache is read and set back to
                   // transparent after the export.
                   fragment.drawingFrame.setBackgroundColor(Color.parseColor("#f8f8f8"));
                   Bitmap bitmap = fragment.drawingFrame.getDrawingCache();

                   ImageStorage.exportBitmap(fragment.getActivity(), bitmap, fragment);

                   fragment.progressBar.setVisibility(View.GONE);
                   fragment.drawingFrame.setBackgroundColor(Color.TRANSPARENT);
                   fragment.saveButton.setActivated(true);

               }

               break;

           default:

               fragment = this.fragment;

               if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {

                   // Only 0 and 1 do any saving. Any other status just hides the progress bar and
                   // activates the photo button below.
                   int status = fragment.progressDetails.status;

                   if (status == 0) {

                       if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {

                           // The name is the position id, an underscore and the current epoch
                           // millis, e.g. position 3 gives "3_<millis>.png", so each save gets a
                           // new file name.
                           String filename = fragment.idPosition + "_" + System.currentTimeMillis() + ".png";

                           // Turning the cache off and then on discards any older cached bitmap,
                           // so getDrawingCache builds one from the frame's current content.
                           fragment.drawingFrame.setDrawingCacheEnabled(false);
                           fragment.drawingFrame.setDrawingCacheEnabled(true);
                           Bitmap art = fragment.drawingFrame.getDrawingCache();
                           Context appContext = fragment.getActivity().getApplicationContext();

                           String imagePath = ImageStorage.saveBitmap(art, fragment.shapeKey, filename, appContext);

                           fragment.progressDetails.setPhotoPath(imagePath);
                           // Status becomes 1 before the row is saved, so the stored record and
                           // any later run of this timer take the update branch.
                           fragment.progressDetails.status = 1;

                           AppDatabase db = AppDatabase.getInstance(fragment.getActivity());
                           DrawingDao dao = db.drawingDao();
                           LevelProgress finalProgress = fragment.progressDetails;
                           // The returned id is stored as the level id even when it is -1. The
                           // gallery is only changed when the id is not -1.
                           long id = dao.save(fragment.getActivity(), finalProgress);

                           fragment.progressDetails.setLevelId((int) id);

                           if (id != -1) {

                               // The gallery fragment is found by its class name as tag, through
                               // the parent fragment manager. The update branch below looks it up
                               // through the activity's support fragment manager instead.
                               Fragment frag = fragment.getParentFragmentManager().findFragmentByTag(GalleryFragment.class.getName());
                               if (frag != null) {

                                   GalleryFragment galleryFragment = (GalleryFragment) frag;
                                   fragment.progressDetails.setPhotoPath(imagePath);
                                   fragment.progressDetails.status = 1;
                                   // Path and status repeat the values already set above. Only the
                                   // sort order is new here.
                                   fragment.progressDetails.setSortOrder(1);

                                   // Display art to gallery view
                                   galleryFragment.items.add(fragment.progressDetails);

                                   // Update the gallery view
                                   galleryFragment.adapter.notifyItemRangeInserted(galleryFragment.items.size() - 1, 1);

                                   // The photo button is also activated at the end of this branch,
                                   // so this call is repeated on that path.
                                   fragment.photoButton.setActivated(true);

                               }

                           }

                       }

                   } else if (status == 1) {

                       // Update artwork
                       if (fragment.drawingView.baseBitmap != null && fragment.getActivity() != null) {

                           // The old file is removed before a new one is written, because each
                           // save uses a new time-based name and would otherwise leave the
                           // previous image behind.
                           if (fragment.progressDetails.status == 1) {

                               ImageStorage.deleteImage(fragment.progressDetails.getPhotoPath());

                           }

                           String filename = fragment.idPosition + "_" + System.currentTimeMillis() + ".png";

                           fragment.drawingFrame.setDrawingCacheEnabled(false);
                           fragment.drawingFrame.setDrawingCacheEnabled(true);
                           Bitmap art = fragment.drawingFrame.getDrawingCache();

                           Context appContext = fragment.getActivity().getApplicationContext();
                           // The create path passes shapeKey as the second argument; this path
                           // passes the record's name instead.
                           String imagePath = ImageStorage.saveBitmap(art, fragment.progressDetails.getName(), filename, appContext);

                           // "HH" is the 24-hour hour, so 13:05 is written as 13:05.
                           String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());

                           // Update data in DB

                           fragment.progressDetails.setPhotoPath(imagePath);
                           // The date and the new path are set on the same object that is then
                           // saved and placed into the gallery list.
                           fragment.progressDetails.setDateTime(date);

                           AppDatabase db = AppDatabase.getInstance(fragment.getActivity());
                           DrawingDao dao = db.drawingDao();
                           LevelProgress finalProgress = fragment.progressDetails;
                           // The id returned here is ignored; the record keeps the level id it
                           // already had.
                           dao.save(fragment.getActivity(), finalProgress);

                           Fragment frag = fragment.getActivity().getSupportFragmentManager().findFragmentByTag(GalleryFragment.class.getName());
                           if (frag != null) {

                               GalleryFragment galleryFragment = (GalleryFragment) frag;
                               LevelProgress progress = fragment.progressDetails;

                               // This is a linear search by level id. Only the first match is
                               // replaced and redrawn. If nothing matches, the gallery is left
                               // unchanged.
                               for (int i = 0; i < galleryFragment.items.size(); i++) {

                                   if (((LevelProgress) galleryFragment.items.get(i)).getLevelId() == progress.getLevelId()) {

                                       galleryFragment.items.set(i, progress);
                                       galleryFragment.adapter.notifyItemChanged(i); // Update gallery view

                                       break;

                                   }

                               }

                           }

                       }

                   }

                   // This runs for every status once it is past the getActivity() check, even when nothing
                   // was saved.
                   fragment.progressBar.setVisibility(View.GONE);
                   // The photo button was deactivated while saving, and it is re-enabled here
                   // whatever the outcome.
                   fragment.photoButton.setActivated(true);

               }

               break;

       }

    }
}
