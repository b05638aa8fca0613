/*
 * Shows the coloring pages of one category as a two-row horizontal grid and merges in the stages
 * already stored in the database. onCreateView builds the grid, adapter and spacing, loads the
 * background asynchronously, then reads the ProgressDetails and calls loadDrawings. loadDrawings
 * refills the drawings list that the adapter was given. updateDrawing lets another screen swap in
 * a freshly saved stage so only that cell is redrawn. loadDrawings dereferences progress, so it
 * must only run after progress has been read from a bundle.
 */
package app.coloring.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.MediaAdapter;
import database.AppDatabase;
import loader.ImageLoader;
import app.media.GlideRequestManager;
import app.media.GridSpacingDecoration;
import app.progress.DrawingDao;
import app.progress.LevelProgress;
import app.progress.ProgressDetails;
import app.slide.BackgroundTarget;

import com.bumptech.glide.RequestBuilder;
import com.prisavan.baby.games.coloring.book.kids.Static_Int_All;
import com.prisavan.baby.games.coloring.book.kids.R;

import androidx.fragment.app.FragmentActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import com.prisavan.baby.games.coloring.book.kids.ScreenHelpers;

public class DrawingListFragment extends Fragment {
   /**
    * Backing list handed to the adapter in onCreateView; loadDrawings clears and refills it, and
    * updateDrawing replaces single entries in it.
    */
   public ArrayList drawings;
   public RecyclerView recyclerView;
   public MediaAdapter adapter;
   public GridLayoutManager layoutManager;
   public ProgressDetails progress;

   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
      View root = inflater.inflate(R.layout.fragment_drawing_list, container, false);
      ConstraintLayout layout = root.findViewById(R.id.list_root);
      this.recyclerView = root.findViewById(R.id.list_recycler);
      // A span count of 2 with horizontal orientation gives two rows that scroll sideways, so
      // pages fill column by column.
      this.layoutManager = new GridLayoutManager(this.getActivity(), 2, RecyclerView.HORIZONTAL, false);
      this.drawings = new ArrayList();
      if (this.getActivity() != null) {
         FragmentActivity activity = this.getActivity();
         // Loads the main background scaled to the screen width and height reported by
         // ScreenHelpers.screenSize; BackgroundTarget receives the resulting drawable. This only
         // runs while an activity is attached.
         RequestBuilder request = ((GlideRequestManager)com.bumptech.glide.Glide.with(activity)).asDrawable().load(R.drawable.background_main_game).override(ScreenHelpers.screenSize(this.getActivity())[0], ScreenHelpers.screenSize(this.getActivity())[1]);
         request.into(new BackgroundTarget(this, 10));
      }

      this.recyclerView.setHasFixedSize(true);
      this.adapter = new MediaAdapter(this.drawings, ImageLoader.with(this), new PageClickListener(this));
      this.recyclerView.setLayoutManager(this.layoutManager);
      // Converts 15 dp to pixels for the current density and truncates to int. For example, a
      // density of 2.0 gives 30 px, which is passed as the decoration's first and third arguments.
      int spacing = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0F, this.getResources().getDisplayMetrics());
      this.recyclerView.addItemDecoration(new GridSpacingDecoration(spacing, 0, spacing));
      this.recyclerView.setAdapter(this.adapter);
      // State comes from savedState, else from the arguments; with neither, progress stays null and
      // loadDrawings is not called.
      if (savedState == null) {
         savedState = this.getArguments();
         if (savedState == null) {
            return root;
         }
      }

      // The key "progress" matches what onSaveInstanceState writes, so a recreated fragment
      // restores the same category it showed before.
      this.progress = (ProgressDetails)savedState.getSerializable("progress");
      this.loadDrawings();
      return root;
   }

   public final void onPause() {
      super.onPause();
   }

   public final void onSaveInstanceState(Bundle outState) {
      outState.putSerializable("progress", this.progress);
   }

   public final void onViewCreated(View view, Bundle savedInstanceState) {
   }

   public final void loadDrawings() {
      // One timestamp is shared by all new entries in this pass; stored stages later overwrite it
      // with their own date.
      String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
      DrawingDao dao = AppDatabase.getInstance(this.getActivity()).drawingDao();
      String activityName = this.progress.getActivityName();
      // Stored stages for this category. Matched rows are removed from this list as the loop
      // consumes them, which shortens later scans.
      ArrayList saved = dao.getDrawings(activityName);
      ArrayList current = this.drawings;
      // Clearing before refilling keeps repeated calls from duplicating pages.
      if (current != null) {
         current.clear();
      }

      int[] secondaryImages;
      int[] primaryImages;
      // Picks the page and mask arrays by category name. An unknown name returns with the list
      // already cleared, which leaves the grid empty.
      if (this.progress.getActivityName().equals("drawing_animals_bird")) {
         primaryImages = Static_Int_All.birdPageIds;
         secondaryImages = Static_Int_All.birdMaskIds;
      } else if (this.progress.getActivityName().equals("drawing_animals_dinosaurs")) {
         primaryImages = Static_Int_All.dinosaurPageIds;
         secondaryImages = Static_Int_All.dinosaurMaskIds;
      } else if (this.progress.getActivityName().equals("drawing_vehicles")) {
         primaryImages = Static_Int_All.vehiclePageIds;
         secondaryImages = Static_Int_All.vehicleMaskIds;
      } else if (this.progress.getActivityName().equals("drawing_animals_sea")) {
         primaryImages = Static_Int_All.seaPageIds;
         secondaryImages = Static_Int_All.seaMaskIds;
      } else {
         if (!this.progress.getActivityName().equals("drawing_animals_forest")) {
            return;
         }

         primaryImages = Static_Int_All.forestPageIds;
         secondaryImages = Static_Int_All.forestMaskIds;
      }

      // The page array sets the item count. The mask array is read with the same index, so it must
      // be at least as long.
      int count = primaryImages.length;
      int cycle = 0;

      for(int index = 0; index < count; ++index) {
         LevelProgress item = new LevelProgress();
         // countLevel and the stage index both equal the position in the page array. The
         // saved-stage match below and updateDrawing rely on this.
         item.countLevel = index;
         item.setDateTime(dateTime);
         item.setName(this.progress.getActivityName());
         item.maskResId = secondaryImages[index];
         if (cycle < 3) {
            ++cycle;
         } else {
            cycle = 0;
         }

         item.pictureResId = primaryImages[index];
         item.setStageIndex(index);

         // Copy the stored state of an already coloured stage onto the new entry.
         for(int savedIndex = 0; savedIndex < saved.size(); ++savedIndex) {
            // For example, a stored row with stage index 3 is applied to the fourth new entry,
            // which takes its photo path, date, name and level id and gets status 1. The break
            // means that a second stored row with the same index stays in the list and is never
            // applied.
            if (index == ((LevelProgress)saved.get(savedIndex)).getStageIndex()) {
               item.setSortOrder(((LevelProgress)saved.get(savedIndex)).getSortOrder());
               item.setDateTime(((LevelProgress)saved.get(savedIndex)).getDateTime());
               item.status = 1;
               item.setPhotoPath(((LevelProgress)saved.get(savedIndex)).getPhotoPath());
               item.setName(((LevelProgress)saved.get(savedIndex)).getName());
               item.setLevelId(((LevelProgress)saved.get(savedIndex)).getLevelId());
               saved.remove(savedIndex);
               break;
            }
         }

         this.drawings.add(item);
      }

   }

   /**
    * Replaces only the first entry with the same list position (countLevel) and notifies that
    * position; with no match, nothing changes.
    */
   public final void updateDrawing(LevelProgress drawing) {
      // Because loadDrawings sets countLevel to the position, a drawing with countLevel 4 matches
      // at index 4 of a freshly loaded list.
      for(int index = 0; index < this.drawings.size(); ++index) {
         if (((LevelProgress)this.drawings.get(index)).countLevel == drawing.countLevel) {
            this.drawings.set(index, drawing);
            this.adapter.notifyItemChanged(index);
            break;
         }
      }

   }
}
