/*
 * A half-second one-shot timer that captures DrawingFragment's drawing container as a bitmap when
 * it finishes. Mode 0 exports the snapshot through ImageStorage.exportBitmap over a temporary
 * solid background, then re-activates the save button. Any other mode writes the picture to app
 * storage and saves the stage through DrawingDao. For an uncoloured stage (status 0) it records
 * the new row id, and for a coloured stage (status 1) it first deletes the previous image. It then
 * pushes the updated stage to DrawingListFragment through updateDrawing. While the activity is
 * still present, both modes hide the progress bar at the end, and onTick does nothing.
 */
package app.coloring.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.Fragment;

import database.AppDatabase;
import app.progress.DrawingDao;
import app.progress.LevelProgress;
import storage.ImageStorage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SaveCountdownTimer extends CountDownTimer {
   public final int mode;
   public final DrawingFragment fragment;

   public SaveCountdownTimer(DrawingFragment fragment, int mode) {
      // The total time and the tick interval are both 500 ms, so onFinish runs about half a second
      // after start().
      super(500L, 500L);
      this.mode = mode;
      this.fragment = fragment;
   }

   public final void onTick(long millisUntilFinished) {
      switch(this.mode) {
      case 0:
         return;
      default:
      }
   }

   public final void onFinish() {
      finished: {
         switch(this.mode) {
         case 0:
            DrawingFragment exporter = this.fragment;
            // Stops without touching any view once the fragment has lost its activity.
            if (exporter.getActivity() == null) {
               break finished;
            }

            // The background is set before the cache is read so the snapshot has a solid backdrop,
            // and it is made transparent again after the export.
            exporter.drawingContainer.setBackgroundColor(Color.parseColor("#f8f8f8"));
            Bitmap snapshot = exporter.drawingContainer.getDrawingCache();
            ImageStorage.exportBitmap(exporter.getActivity(), snapshot, exporter);
            exporter.progressBar.setVisibility(View.GONE);
            exporter.drawingContainer.setBackgroundColor(Color.TRANSPARENT);
            exporter.saveButton.setActivated(true);
            break;
         default:
            DrawingFragment owner = this.fragment;
            if (owner.getActivity() != null && !owner.getActivity().isFinishing()) {
               LevelProgress current = owner.progressDetails;
               if (current.status == 0) {
                  if (owner.getActivity() != null && !owner.getActivity().isFinishing()) {
                     // The file name joins idPosition, an underscore and the current time in
                     // milliseconds. For example, id 7 gives "7_" followed by the millis and
                     // ".png", so each save gets a different name unless two saves fall in the
                     // same millisecond.
                     String idText = String.valueOf(owner.idPosition);
                     StringBuilder nameBuilder = new StringBuilder();
                     nameBuilder.append(idText);
                     nameBuilder.append("_");
                     nameBuilder.append(System.currentTimeMillis());
                     nameBuilder.append(".png");
                     String fileName = nameBuilder.toString();
                     // Turning the drawing cache off and on again discards the old cached bitmap,
                     // so getDrawingCache renders the current strokes.
                     owner.drawingContainer.setDrawingCacheEnabled(false);
                     owner.drawingContainer.setDrawingCacheEnabled(true);
                     Bitmap drawingCache = owner.drawingContainer.getDrawingCache();
                     Context appContext = owner.getActivity().getApplicationContext();
                     String photoPath = ImageStorage.saveBitmap(drawingCache, owner.stateKey, fileName, appContext);
                     owner.progressDetails.setPhotoPath(photoPath);
                     DrawingDao dao = AppDatabase.getInstance(owner.getActivity()).drawingDao();
                     // The returned row id becomes the stage's level id. The code treats -1 as a
                     // failed save and then skips the list update.
                     long rowId = dao.save(owner.getActivity(), owner.progressDetails);
                     owner.progressDetails.setLevelId((int)rowId);
                     if (rowId != -1L) {
                        // Finds the list screen by using its class name as the tag in the parent
                        // fragment manager. If that screen is not attached, only the database and
                        // the stage object change.
                        Fragment found = owner.getParentFragmentManager().findFragmentByTag(DrawingListFragment.class.getName());
                        if (found != null) {
                           DrawingListFragment listFragment = (DrawingListFragment)found;
                           owner.progressDetails.setPhotoPath(photoPath);
                           LevelProgress saved = owner.progressDetails;
                           // Marks the stage as coloured with sort order 1 before passing it on,
                           // so the next save of this stage takes the status 1 branch.
                           saved.status = 1;
                           saved.setSortOrder(1);
                           listFragment.updateDrawing(owner.progressDetails);
                           owner.photoButton.setActivated(true);
                        }
                     }
                  }
               } else if (current.status == 1 && owner.drawingView.baseBitmap != null && owner.getActivity() != null) {
                  LevelProgress previous = owner.progressDetails;
                  if (previous.status == 1) {
                     // The old file is deleted first because every save writes a file under a new
                     // name.
                     ImageStorage.deleteImage(previous.getPhotoPath());
                  }

                  String idText = String.valueOf(owner.idPosition);
                  StringBuilder nameBuilder = new StringBuilder();
                  nameBuilder.append(idText);
                  nameBuilder.append("_");
                  nameBuilder.append(System.currentTimeMillis());
                  nameBuilder.append(".png");
                  String fileName = nameBuilder.toString();
                  owner.drawingContainer.setDrawingCacheEnabled(false);
                  owner.drawingContainer.setDrawingCacheEnabled(true);
                  // Here the second argument is the stage name, whereas first saves pass stateKey.
                  String photoPath = ImageStorage.saveBitmap(owner.drawingContainer.getDrawingCache(), owner.progressDetails.getName(), fileName, owner.getActivity().getApplicationContext());
                  String dateTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())).format(new Date());
                  owner.progressDetails.setPhotoPath(photoPath);
                  owner.progressDetails.setDateTime(dateTime);
                  DrawingDao dao = AppDatabase.getInstance(owner.getActivity()).drawingDao();
                  // The stage keeps its existing level id, and the return value of this save is
                  // not checked.
                  dao.save(owner.getActivity(), owner.progressDetails);
                  // This branch looks up the list through the activity's support fragment manager,
                  // whereas first saves use the parent fragment manager.
                  Fragment found = owner.getActivity().getSupportFragmentManager().findFragmentByTag(DrawingListFragment.class.getName());
                  if (found != null) {
                     DrawingListFragment listFragment = (DrawingListFragment)found;
                     listFragment.updateDrawing(owner.progressDetails);
                  }
               }

               // Runs after either status branch, and also when neither branch matched, as long as
               // the activity is alive.
               owner.progressBar.setVisibility(View.GONE);
               owner.photoButton.setActivated(true);
            }
         }
      }
   }

   private final void onSaveStart(long millis) {
   }

   private final void onSaveTick(long millis) {
   }
}
