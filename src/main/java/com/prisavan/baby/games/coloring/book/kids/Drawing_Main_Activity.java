/*
 * Shows every drawing entry stored in the progress table with activity_type 1 in a looping
 * horizontal picker, and opens the shape-coloring screen for whichever entry is tapped. onCreate
 * reads the rows through a raw Room query into pictures, hands that same list to an ImageAdapter
 * wrapped in an InfiniteScrollAdapter, and then updates the stored login_count and
 * last_open_app_time. Because the adapter holds the very list this activity owns, onRestart can
 * swap one element for a freshly loaded row and notify the adapter to redraw that card. Taps come
 * back from the adapter through onItemClick, which forwards the entry as the "progress" extra.
 */
package com.prisavan.baby.games.coloring.book.kids;

import gallery.ImageAdapter;

import app.media.GlideRequestManager;

import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import com.yarolegovich.discretescrollview.InfiniteScrollAdapterObserver;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.BaseAdActivity;
import app.ads.ScrollViewFlingListener;

import com.bumptech.glide.Glide;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Coloring_Shape.Drawing_Coloring_Shape;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import app.progress.ProgressDetails;
import app.progress.TaskDispatcher;

import database.AppDatabase;

import app.coloring.ColoringHelper;

import java.util.ArrayList;
import java.util.Date;

import listeners.ClickListener;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import settings.SettingsStore;

import util.ClickListenerUtils;

/**
 * Implements ClickListener so the ImageAdapter can report taps back to this activity through its
 * listener field.
 */
public class Drawing_Main_Activity extends BaseAdActivity implements View.OnClickListener, ClickListener {

    /**
     * Entries in ascending index_show order; the adapter's items field points at this same list,
     * so set() here changes what the picker shows.
     */
    public ArrayList<ProgressDetails> pictures;
    public ImageAdapter adapter;
    public ImageView backButton;

    @Override
    public final void onItemClick(int position, Object t) {
        // The adapter's object is cast to ProgressDetails and passed whole as the "progress"
        // extra, so the next screen receives the full row, not just its id.
        startActivity(new Intent(this, Drawing_Coloring_Shape.class).putExtra("progress", (ProgressDetails) t));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loaded = false;
        setContentView(R.layout.activity_drawing_main);
        // Keeps the display awake while the picker is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        final ConstraintLayout container = findViewById(R.id.drawing_main_root);
        backButton = findViewById(R.id.imageButton);
        backButton.setOnClickListener(this);
        ColoringHelper.loadCenterCrop(R.drawable.open_menu, (GlideRequestManager) Glide.with(this)).into(backButton);
        final DiscreteScrollView scrollView = findViewById(R.id.item_picker);

        // Load the drawing activities (type 1) ordered by their display index
        TaskDispatcher progressDao = AppDatabase.getInstance(this).progressDao();
        // Zero bound arguments because the SQL has no placeholders; the filter and order are fixed
        // in the text.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from progress where activity_type=1 order by index_show ASC ", 0);
        RoomDatabase db = (RoomDatabase) progressDao.primary;
        // Room check before querying directly on the calling thread rather than through a
        // generated DAO method.
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(statement, null);
        ArrayList<ProgressDetails> list;
        try {
            // Column positions are resolved once by name so the loop below reads each row by
            // index.
            int idIndex = ClickListenerUtils.columnIndex(cursor, "id_activity");
            int nameIndex = ClickListenerUtils.columnIndex(cursor, "activity_name");
            int dirIndex = ClickListenerUtils.columnIndex(cursor, "dir_activity");
            int photoPathIndex = ClickListenerUtils.columnIndex(cursor, "photo_path");
            int progressPercentIndex = ClickListenerUtils.columnIndex(cursor, "progress_percent_progress");
            int countLevelIndex = ClickListenerUtils.columnIndex(cursor, "count_level_progress");
            int stagesCompletedIndex = ClickListenerUtils.columnIndex(cursor, "number_stages_completed_progress");
            int lastUpdateIndex = ClickListenerUtils.columnIndex(cursor, "last_update_progress");
            int entryCountIndex = ClickListenerUtils.columnIndex(cursor, "entry_count_progress");
            int indexShowIndex = ClickListenerUtils.columnIndex(cursor, "index_show");
            int showHelpIndex = ClickListenerUtils.columnIndex(cursor, "is_show_help");
            int activityTypeIndex = ClickListenerUtils.columnIndex(cursor, "activity_type");
            // Pre-sized to the row count, since every row becomes exactly one ProgressDetails.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ProgressDetails details = new ProgressDetails();
                details.setIdActivity(cursor.getInt(idIndex));
                // Text columns go through isNull so SQL NULL becomes a Java null instead of being
                // read as a string.
                details.setActivityName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                details.setDirActivity(cursor.isNull(dirIndex) ? null : cursor.getString(dirIndex));
                details.setPhotoPath(cursor.isNull(photoPathIndex) ? null : cursor.getString(photoPathIndex));
                details.setProgressPercent(cursor.getFloat(progressPercentIndex));
                details.setCountLevel(cursor.getInt(countLevelIndex));
                details.setNumberStagesCompleted(cursor.getInt(stagesCompletedIndex));
                details.setLastUpdate(cursor.isNull(lastUpdateIndex) ? null : cursor.getString(lastUpdateIndex));
                details.setEntryCount(cursor.getInt(entryCountIndex));
                details.setIndexShow(cursor.getInt(indexShowIndex));
                details.setShowHelp(cursor.getInt(showHelpIndex));
                details.setActivityType(cursor.getInt(activityTypeIndex));
                list.add(details);
            }
        } finally {
            // Runs even if a row read throws, so the cursor is closed and the statement returned
            // to Room's pool.
            cursor.close();
            statement.release();
        }
        pictures = list;

        scrollView.setOnFlingListener(new ScrollViewFlingListener(scrollView));

        // On the first launch the first picture starts at full progress
        if (SettingsStore.getInstance(this).preferences.getInt("login_count", 0) == 0) {
            (pictures.get(0)).setProgressPercent(100.0F);
        }
        // The ImageAdapter renders pictures with Glide and reports taps to this; the
        // InfiniteScrollAdapter wraps it so the picker wraps around past both ends.
        ArrayList<ProgressDetails> items = pictures;
        GlideRequestManager requestManager = (GlideRequestManager) Glide.with(this);
        ImageAdapter imageAdapter = new ImageAdapter();
        imageAdapter.items = items;
        imageAdapter.glide = requestManager;
        imageAdapter.listener = this;
        InfiniteScrollAdapter infiniteAdapter = new InfiniteScrollAdapter();
        infiniteAdapter.wrapped = imageAdapter;
        // Observes the inner adapter's data changes on behalf of the wrapper, which lets
        // notifyItemChanged on imageAdapter reach the scroll view.
        InfiniteScrollAdapterObserver observer = new InfiniteScrollAdapterObserver(infiniteAdapter, 0);
        imageAdapter.registerAdapterDataObserver(observer);
        // Back-reference from the inner adapter to its wrapper.
        imageAdapter.helper = infiniteAdapter;
        adapter = imageAdapter;
        scrollView.setAdapter(infiniteAdapter);
        scrollView.setSlideOnFling(true);
        // Each item change animates over 300 ms, and slide-on-fling uses 4000 as its velocity
        // threshold.
        scrollView.setItemTransitionTimeMillis(300);
        scrollView.setSlideOnFlingThreshold(4000);
        final ScaleTransformer itemTransformer = new ScaleTransformer();
        itemTransformer.pivotX = new Pivot(0, -1);
        itemTransformer.pivotY = new Pivot(1, -1);
        itemTransformer.maxMinDiff = 0.2F;
        itemTransformer.minScale = 0.8F;
        // These assignments replace the ones just above: pivotY becomes (1, -2), and maxMinDiff becomes 1.0 -
        // 0.8 = 0.2.
        itemTransformer.pivotX = new Pivot(0, -1);
        itemTransformer.pivotY = new Pivot(1, -2);
        itemTransformer.maxMinDiff = 1.0F - itemTransformer.minScale;
        scrollView.setItemTransformer(itemTransformer);
        // Increments only after the first-launch check above, so that check sees the count from
        // before this visit: a first launch reads 0 there and stores 1 here.
        SettingsStore.getInstance(this).setInt(SettingsStore.getInstance(this).preferences.getInt("login_count", 0) + 1, "login_count");
        // Stored as epoch milliseconds.
        SettingsStore.getInstance(this).editor.putLong("last_open_app_time", (new Date().getTime())).apply();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Reload the entry that was just played so its progress is up to date
        if (!Static_Int_All.lastUpdatedActivityName.isBlank() || !Static_Int_All.lastUpdatedActivityName.isEmpty()) {
            for (int i = 0; i < pictures.size(); i++) {
                // Only the first entry whose name matches is refreshed; the return stops the
                // search after it.
                if (pictures.get(i).getActivityName().equals(Static_Int_All.lastUpdatedActivityName)) {
                    // The row is read again from the DAO, and notifyItemChanged(i) uses the
                    // position in pictures, not the looped position.
                    ProgressDetails updated = AppDatabase.getInstance(this).progressDao().findByActivityName(Static_Int_All.lastUpdatedActivityName);
                    pictures.set(i, updated);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Back button: animates the press, plays the click sound and closes this screen.
        if (view.getId() == backButton.getId()) {
            ClickListenerUtils.animatePress(view);
            ClickListenerUtils.playClickEffect(view, R.raw.click_effect);
            finish();
        }
    }
}
