/*
 * Drives the kids' drawing menu through Robolectric into the pack carousel, then into the coloring
 * screen of the centred pack. It also checks the per-pack progress that DrawingDao keeps in the
 * progress table. Each saved LevelProgress row adds one to the pack's entry count, and each delete
 * removes one. The percent is the count over the pack's page total. The first test shares one
 * carousel controller across two screens, so the progress re-read depends on restarting that same
 * controller after the coloring screen finishes.
 */
package com.prisavan.baby.games.coloring.book.kids.Drawing_Coloring_Shape;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.baby.games.coloring.book.kids.AppTest;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Main_Activity;
import com.prisavan.baby.games.coloring.book.kids.Main_Activity;
import com.prisavan.baby.games.coloring.book.kids.R;
import com.prisavan.baby.games.coloring.book.kids.Static_Int_All;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.coloring.ui.DrawingListFragment;
import app.progress.DrawingDao;
import app.progress.LevelProgress;
import app.progress.ProgressDetails;
import database.AppDatabase;
import settings.SettingsStore;
import ui.view.BaseActivity;

/** Main_Activity -> Drawing_Main_Activity; the centred pack card opens Drawing_Coloring_Shape on its pages;
 *  and the pack progress rule (kept pages / pages). */
public class DrawingPacksTest extends AppTest {

    @Test
    public void centredPackOpensItsPages() {
        Main_Activity menu = Robolectric.buildActivity(Main_Activity.class).setup().get();
        // The click only records the carousel intent; Robolectric starts nothing by itself, so the
        // next line builds the activity from that recorded intent.
        menu.drawingMainImage.performClick();
        ActivityController<Drawing_Main_Activity> carouselScreen = Robolectric.buildActivity(Drawing_Main_Activity.class,
                shadowOf(menu).getNextStartedActivity()).setup();
        Drawing_Main_Activity packs = carouselScreen.get();
        // Draining the main looper runs the work posted during setup, so the pack list is filled
        // before it is counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(5, packs.pictures.size());
        String[] names = {"drawing_animals_bird", "drawing_animals_dinosaurs", "drawing_vehicles",
                "drawing_animals_sea", "drawing_animals_forest"};
        // Pack order is fixed: the carousel lists exactly these five activity names in this
        // sequence.
        for (int i = 0; i < 5; i++) {
            assertEquals(names[i], packs.pictures.get(i).getActivityName());
        }
        // First run: the first pack shows full, and the open is counted.
        assertEquals(100f, packs.pictures.get(0).getProgressPercent(), 0f);
        assertEquals(1, SettingsStore.preferences.getInt("login_count", 0));
        assertTrue(SettingsStore.preferences.getLong("last_open_app_time", 0) > 0);

        DiscreteScrollView carousel = packs.findViewById(R.id.item_picker);
        // The card is taken from the holder at the carousel's current item, which is the centred
        // card the user would tap.
        RecyclerView.ViewHolder centre = carousel.findViewHolderForAdapterPosition(carousel.getCurrentItem());
        ImageView card = centre.itemView.findViewById(R.id.imagetestimonial);
        // The click is held back until the card's image is set, so it reaches a bound, visible
        // card.
        until(() -> card.getDrawable() != null);
        card.performClick();
        Intent open = shadowOf(packs).getNextStartedActivity();
        assertEquals(Drawing_Coloring_Shape.class.getName(), open.getComponent().getClassName());
        // The chosen pack travels to the coloring screen as a Serializable extra under the key
        // "progress".
        ProgressDetails pack = (ProgressDetails) open.getSerializableExtra("progress");
        assertEquals("drawing_animals_bird", pack.getActivityName());

        Drawing_Coloring_Shape shape = Robolectric.buildActivity(Drawing_Coloring_Shape.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DrawingListFragment list = (DrawingListFragment) shape.getSupportFragmentManager()
                .findFragmentByTag(DrawingListFragment.class.getName());
        // The bird pack has 23 pages, and page 5 pairs birdPageIds[5] with birdMaskIds[5], so the
        // list follows the order of those arrays.
        assertEquals(23, list.recyclerView.getAdapter().getItemCount());
        assertEquals(Static_Int_All.birdPageIds[5], ((LevelProgress) list.drawings.get(5)).pictureResId);
        assertEquals(Static_Int_All.birdMaskIds[5], ((LevelProgress) list.drawings.get(5)).maskResId);
        // A non-zero child count shows the list was actually laid out, not only given an adapter.
        assertTrue(list.recyclerView.getChildCount() > 0);

        // A page of the pack is kept; back on the carousel the pack's progress is read again.
        AppDatabase.getInstance(shape).drawingDao().save(shape, (LevelProgress) list.drawings.get(0));
        shape.finish();
        // Restarting the same carousel controller is what makes it read progress again; one kept
        // page of 23 gives 100 / 23, about 4.348 percent.
        carouselScreen.pause().stop().restart();
        assertEquals(100f / 23, packs.pictures.get(0).getProgressPercent(), 0.001f);
    }

    @Test
    public void keptPagesCountOnceAndClearTakesThemBack() {
        // A bare BaseActivity, created but not resumed, is enough to serve as the context for the
        // database.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).create().get();
        DrawingDao pages = AppDatabase.getInstance(activity).drawingDao();
        LevelProgress first = new LevelProgress();
        LevelProgress second = new LevelProgress();
        first.setName("drawing_animals_sea");
        second.setName("drawing_animals_sea");
        second.setStageIndex(1);
        // save returns the row id, which becomes the level id so that the repeat save below
        // targets the same row.
        first.setLevelId((int) pages.save(activity, first));
        pages.save(activity, first); // kept again: the row is replaced, the page not counted twice
        second.setLevelId((int) pages.save(activity, second));
        ProgressDetails sea = AppDatabase.getInstance(activity).progressDao().findByActivityName("drawing_animals_sea");
        // The sea pack has 15 pages, so two distinct kept pages give 200 / 15, about 13.33
        // percent.
        assertEquals(2, sea.getEntryCount());
        assertEquals(200f / 15, sea.getProgressPercent(), 0.001f);
        assertEquals(2, pages.getDrawings("drawing_animals_sea").size());

        // Deleting the second page drops the count to 1, or 100 / 15, about 6.67 percent; the page
        // left is the first one, at stage 0.
        pages.delete(second, activity);
        sea = AppDatabase.getInstance(activity).progressDao().findByActivityName("drawing_animals_sea");
        assertEquals(1, sea.getEntryCount());
        assertEquals(100f / 15, sea.getProgressPercent(), 0.001f);
        assertEquals(0, pages.getDrawings("drawing_animals_sea").get(0).getStageIndex());
        pages.delete(first, activity);
        pages.delete(first, activity); // the count stops at zero
        assertEquals(0, AppDatabase.getInstance(activity).progressDao().findByActivityName("drawing_animals_sea").getEntryCount());
        assertTrue(pages.getDrawings("drawing_animals_sea").isEmpty());

        // A pack row without a page count: a kept page leaves the percent at 0, not infinite.
        AppDatabase.getInstance(activity).database.getOpenHelper().getWritableDatabase()
                .execSQL("UPDATE progress SET is_show_help = ? WHERE activity_name = ?", new Object[] {0, "drawing_animals_sea"});
        LevelProgress third = new LevelProgress();
        third.setName("drawing_animals_sea");
        pages.save(activity, third);
        assertEquals(0f, AppDatabase.getInstance(activity).progressDao().findByActivityName("drawing_animals_sea").getProgressPercent(), 0f);
    }
}
