/*
 * Shows a two-column grid of the drawings saved for one activity. onCreateView inflates the layout
 * and loads a screen-sized background with Glide. It then wires a MediaAdapter over the items list
 * with 15 dp spacing, reads the ProgressDetails from saved state or from the arguments, and fills
 * the list from the database. loadItems always puts a placeholder entry first and then the stored
 * drawings, numbered from 1. CaptureTimer uses the public items and adapter fields to append or
 * replace entries and notify the grid, so items positions match adapter positions.
 */
package app.freedrawing;

import com.prisavan.baby.games.coloring.book.kids.R;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;

import adapter.MediaAdapter;

import app.media.GlideRequestManager;
import app.media.GridSpacingDecoration;
import app.progress.DrawingDao;
import app.progress.LevelProgress;
import app.progress.ProgressDetails;
import app.slide.BackgroundTarget;

import database.AppDatabase;

import ui.view.BaseActivity;

import loader.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.prisavan.baby.games.coloring.book.kids.ScreenHelpers;

public class GalleryFragment extends Fragment {

    public RecyclerView recyclerView;
    public MediaAdapter adapter;
    public GridLayoutManager layoutManager;
    public ProgressDetails progress;
    /**
     * A raw list shared with the adapter and with CaptureTimer. After loadItems, position 0 holds
     * the placeholder and stored drawings start at position 1.
     */
    public ArrayList items;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {

            View view = inflater.inflate(R.layout.fragment_drawing_list, container, false);
            ConstraintLayout layout = view.findViewById(R.id.list_root);

            recyclerView = view.findViewById(R.id.list_recycler);
            // The grid has two columns.
            layoutManager = new GridLayoutManager(getActivity(), 2);
            items = new ArrayList<>();

            // Load background
            if (getActivity() != null) {

                BaseActivity context = (BaseActivity) getActivity();
                GlideRequestManager requestManager = (GlideRequestManager) com.bumptech.glide.Glide.with(context);

                // The background is decoded at the two values returned by
                // ScreenHelpers.screenSize, so the drawable matches the screen dimensions.
                RequestBuilder request = requestManager.asDrawable().load(R.drawable.background_main_game)
                        .override(ScreenHelpers.screenSize(getActivity())[0], ScreenHelpers.screenSize(getActivity())[1]);

                request.into(new BackgroundTarget(this, 5));

            }

            recyclerView.setHasFixedSize(true);
            // The adapter keeps the same list object as items, so later changes to items show once
            // the adapter is notified.
            adapter = new MediaAdapter(items, ImageLoader.with(this), new GalleryClickListener(this));
            recyclerView.setLayoutManager(layoutManager);

        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        // Converts 15 dp to pixels using the screen density, truncating toward zero, e.g. density
        // 2.0 gives 30 px and density 1.5 gives 22 px.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, metrics);
        recyclerView.addItemDecoration(new GridSpacingDecoration(space, 0, space));
        recyclerView.setAdapter(adapter);

        Bundle savedInstance = state;
        // Without saved state, the arguments are used. If both are null, the grid stays empty and progress
        // stays null.
        if (savedInstance == null) {

            savedInstance = getArguments();
            if (savedInstance == null) return view;

        }

        // Load items
        progress = (ProgressDetails) savedInstance.getSerializable("progress");
        // Runs only once progress has been read, because loadItems calls
        // progress.getActivityName(). A bundle without "progress" leaves it null and makes that
        // call throw.
        loadItems();

        return view;

    }

    @Override
    public final void onPause() {

        super.onPause();

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {



    }

    @Override
    public final void onSaveInstanceState(Bundle state) {

        // Saved under the same key onCreateView reads, so a recreated fragment reloads the same
        // activity's drawings.
        state.putSerializable("progress", progress);

    }

    // Load art to gallery
    public final void loadItems() {

        // The placeholder gets the current time in the same format CaptureTimer uses for saved
        // drawings.
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());

        AppDatabase db = AppDatabase.getInstance(getActivity());
        DrawingDao dao = db.drawingDao();

        List<LevelProgress> files = dao.getDrawings(progress.getActivityName());

        // Clear the items list before adding new items
        if (items != null) items.clear();

        // Items are cleared above, so calling loadItems again rebuilds the list instead of adding
        // duplicates.
        LevelProgress placeholder = new LevelProgress();
        // The placeholder is level 0. Each stored drawing gets its position plus one, e.g. three
        // rows give items of size 4 with levels 0, 1, 2 and 3.
        placeholder.countLevel = 0;

        placeholder.setDateTime(timeStamp);
        placeholder.setName(progress.getActivityName());
        placeholder.setStageIndex(0);

        items.add(placeholder);

        for (int index = 0; index < files.size(); index++) {

            LevelProgress levelProgress = files.get(index);

            levelProgress.countLevel = index + 1;
            // Every loaded drawing is marked status 1, the value CaptureTimer treats as an
            // existing saved drawing.
            levelProgress.status = 1;

            items.add(levelProgress);

        }

    }

}
