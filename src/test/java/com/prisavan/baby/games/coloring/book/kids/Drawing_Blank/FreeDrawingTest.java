/*
 * Exercises the free drawing screen end to end, with a media scanner shadow. The helpers find the
 * gallery fragment by its tag, open a tile and wait through the curtain, pick an option from a
 * tool's list, and read the kept rows from the database. The long test draws with every tool,
 * takes back a stroke, clears, keeps a PNG, reopens it and replaces it, shares, deletes it and
 * leaves. The second test seeds rows with SQL and checks how the gallery orders and marks them,
 * and what the screen does without a progress row.
 */
package com.prisavan.baby.games.coloring.book.kids.Drawing_Blank;

import static org.junit.Assert.*;
import static com.prisavan.baby.games.coloring.book.kids.Drawing_Coloring_Shape.ColourPageTest.painted;
import static com.prisavan.baby.games.coloring.book.kids.Drawing_Coloring_Shape.ColourPageTest.touch;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.prisavan.baby.games.coloring.book.kids.AppTest;
import com.prisavan.baby.games.coloring.book.kids.Main_Activity;
import com.prisavan.baby.games.coloring.book.kids.Static_Int_All;

import com.prisavan.baby.games.coloring.book.kids.ScanningMediaScanner;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.drawing.ColoringView;
import app.freedrawing.DrawingFragment;
import app.freedrawing.GalleryFragment;
import app.progress.LevelProgress;
import app.slide.SplitImageFragment;
import app.ui.holder.ImageContainerHolder;
import database.AppDatabase;
import settings.SettingsStore;
import com.prisavan.baby.games.coloring.book.kids.ViewHelpers;

/** Free drawing from the menu: gallery, draw with every tool, keep, reopen, keep again, share, clear, back. */
@Config(shadows = ScanningMediaScanner.class)
public class FreeDrawingTest extends AppTest {


    /**
     * Fragments are tagged with their class name, so the lookup is null when no gallery was ever
     * added.
     */
    static GalleryFragment gallery(Drawing_Blank act) {
        return (GalleryFragment) act.getSupportFragmentManager().findFragmentByTag(GalleryFragment.class.getName());
    }

    /** Taps a gallery tile and waits until its drawing is open and the curtain has gone. */
    static DrawingFragment open(Drawing_Blank act, int tile) {
        FragmentManager fm = act.getSupportFragmentManager();
        GalleryFragment g = gallery(act);
        // The tile's holder must be bound before its image can be clicked.
        until(() -> g.recyclerView.findViewHolderForAdapterPosition(tile) != null);
        // The drawing fragment found before the click, possibly null, lets the wait below tell a
        // newly added instance from one left over from an earlier open.
        Object before = fm.findFragmentByTag(DrawingFragment.class.getName());
        ((ImageContainerHolder) g.recyclerView.findViewHolderForAdapterPosition(tile)).image.performClick();
        until(() -> fm.findFragmentByTag(DrawingFragment.class.getName()) != before);
        DrawingFragment d = (DrawingFragment) fm.findFragmentByTag(DrawingFragment.class.getName());
        // The test draws only once both conditions hold, so strokes land on a prepared canvas and
        // not under the curtain.
        until(() -> d.drawingView.ready && fm.findFragmentByTag(SplitImageFragment.class.getName()) == null);
        // Opening a drawing hides the gallery instead of removing it, so back can show the gallery
        // again.
        assertTrue(g.isHidden());
        assertEquals(DrawingFragment.class.getName(), act.currentFragmentName);
        return d;
    }

    static void pick(DrawingFragment d, View tool, int option) {
        tool.performClick();
        // One second of simulated time lets the tool's options list appear and bind before a row
        // is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        d.optionsList.findViewHolderForAdapterPosition(option).itemView.performClick();
    }

    static List<LevelProgress> rows(Context c) {
        // Rows are keyed by the same activity name string that the screen's progress reports.
        return AppDatabase.getInstance(c).drawingDao().getDrawings("drawing_free_drawing");
    }

    @Test
    public void drawKeepReopenReplaceShareClearFromTheMenu() {
        // Music off (the Settings switch): a looping sound multiplies its events under Robolectric.
        SettingsStore.getInstance(RuntimeEnvironment.getApplication());
        // getInstance runs first so that the static setter has a store for this test's
        // application; AppTest cleared the previous test's store.
        SettingsStore.setBoolean("sound_background", false);
        Main_Activity menu = Robolectric.buildActivity(Main_Activity.class).setup().get();
        menu.drawingBlankImage.performClick();
        Drawing_Blank act = Robolectric.buildActivity(Drawing_Blank.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("drawing_free_drawing", act.progress.getActivityName());
        // A fresh database holds only the new-drawing tile, and that tile has no photo path.
        assertEquals(1, gallery(act).adapter.getItemCount());
        assertNull(((LevelProgress) gallery(act).items.get(0)).getPhotoPath());

        DrawingFragment d = open(act, 0);
        ColoringView v = d.drawingView;
        // The colour the fourth swatch is expected to give the pen.
        int pen = Color.parseColor("#f8ac37");
        d.penButton.performClick();
        d.fourthSwatch.performClick();
        // Three points: DOWN at x 10, MOVE at x 55, then MOVE and UP at x 100, all on row 20.
        touch(v, 10, 20, 55, 20, 100, 20);
        // y 34 lies 14 px below the line at y 20, so it is painted only inside a stroke about 30
        // px wide.
        assertEquals(pen, v.baseBitmap.getPixel(50, 34));
        // Each tool draws on its own row (60, 100 and 150), so painted checks each tool
        // separately.
        pick(d, d.brushButton, 2);
        touch(v, 10, 60, 55, 60, 100, 60);
        assertTrue(painted(v, 60));
        pick(d, d.textureButton, 3);
        touch(v, 10, 100, 55, 100, 100, 100);
        assertTrue(painted(v, 100));
        pick(d, d.iconButton, 4);
        // Two identical points send DOWN, MOVE and UP at one place: a tap that stamps.
        touch(v, 40, 150, 40, 150);
        assertTrue(painted(v, 150));
        // The icon tapped in the list is the one stamped, not the preselected one.
        int icon = (int) (v.stampSize[3] * v.getResources().getDisplayMetrics().density);
        // The last stroke holds the stamp bitmap. It must equal the stamp at index 4, the list
        // position picked above, rendered at that size.
        assertTrue(v.strokes.get(v.strokes.size() - 1).bitmap.sameAs(
                ViewHelpers.drawableToBitmap(v.getResources(), Static_Int_All.stampIds[4], icon, icon)));
        d.eraserButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(v, 10, 20, 55, 20, 100, 20);
        // The eraser leaves transparent pixels, so the pen line reads 0 here.
        assertEquals(0, v.baseBitmap.getPixel(50, 20));
        // Taking back the last stroke, the eraser line, runs off the UI thread. interactive turns
        // true when it is done, and the pen pixel is back.
        d.finishButton.performClick();
        until(() -> d.interactive);
        assertEquals(pen, v.baseBitmap.getPixel(50, 20));
        d.clearButton.performClick();
        // Clear removes every stroke and disables finishButton, since nothing is left to take
        // back.
        assertFalse(painted(v, 20) || painted(v, 150));
        assertFalse(d.finishButton.isEnabled());
        d.penButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A fresh stroke, so the drawing kept next is not empty.
        touch(v, 10, 20, 55, 20, 100, 20);

        d.photoButton.performClick();
        // Keeping adds a second tile holding the PNG path, and that path matches the only database
        // row.
        until(() -> gallery(act).items.size() == 2);
        String png = ((LevelProgress) gallery(act).items.get(1)).getPhotoPath();
        assertTrue(new File(png).length() > 0);
        assertEquals(png, rows(act).get(0).getPhotoPath());

        // Back from a drawing returns to the gallery instead of finishing, and currentFragmentName
        // becomes null.
        act.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(act.currentFragmentName);
        assertTrue(gallery(act).isVisible());
        // Tile 1 is the kept drawing; it opens with the pen line already on the canvas.
        DrawingFragment e = open(act, 1);
        assertEquals(pen, e.drawingView.baseBitmap.getPixel(50, 20));
        touch(e.drawingView, 10, 60, 55, 60, 100, 60);
        e.photoButton.performClick();
        // Keeping again replaces rather than adds. The old PNG is deleted and photoButton turns
        // activated, while the tile and row counts stay the same and point at the new file.
        until(() -> !new File(png).exists() && e.photoButton.isActivated());
        assertEquals(2, gallery(act).items.size());
        String png2 = ((LevelProgress) gallery(act).items.get(1)).getPhotoPath();
        assertEquals(1, rows(act).size());
        assertEquals(png2, rows(act).get(0).getPhotoPath());

        e.saveButton.performClick();
        Intent[] chooser = new Intent[1];
        // The assignment inside the condition keeps the intent just read. Started intents that are
        // not a chooser are consumed and skipped while polling continues.
        until(() -> (chooser[0] = shadowOf(act).getNextStartedActivity()) != null && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared file sits in the app's external files folder under the name used here, and
        // the URI's last segment is its file name.
        assertTrue(new File(act.getExternalFilesDir("activity_name"), stream.getLastPathSegment()).length() > 0);

        // Clearing a kept drawing deletes its PNG and its database row, and removes its tile.
        e.clearButton.performClick();
        assertFalse(new File(png2).exists());
        assertEquals(0, rows(act).size());
        assertEquals(1, gallery(act).items.size());

        // The first back leaves the drawing for the gallery; the second back finishes the
        // activity.
        act.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gallery(act).isVisible());
        assertEquals(1, gallery(act).adapter.getItemCount());
        assertFalse(act.isFinishing());
        act.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(act.isFinishing());
    }

    @Test
    public void theGalleryIsBuiltFromTheRowsOfFreeDrawing() {
        Context app = RuntimeEnvironment.getApplication();
        // Three rows: two for free drawing and one for another pack, which must not appear in this
        // gallery.
        AppDatabase.getInstance(app).database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Level_Save_Game"
                + " (activity_name, index_progress_details, status, date_time, path_photo) VALUES ('drawing_free_drawing', 0, 1, 'a', '/a.png'),"
                + " ('drawing_animals_bird', 2, 1, 'b', '/b.png'), ('drawing_free_drawing', 0, 1, 'c', '/c.png')");
        Drawing_Blank act = Robolectric.buildActivity(Drawing_Blank.class).setup().get();
        // The new tile first, then the kept drawings oldest first, numbered by position and marked kept.
        String[] paths = {null, "/a.png", "/c.png"};
        assertEquals(3, gallery(act).items.size());
        for (int i = 0; i < 3; i++) {
            LevelProgress tile = (LevelProgress) gallery(act).items.get(i);
            assertEquals(paths[i], tile.getPhotoPath());
            // countLevel equals the position: 0 for the new tile, then 1 and 2. status 1 marks a
            // kept drawing.
            assertEquals(i, tile.countLevel);
            assertEquals(i == 0 ? 0 : 1, tile.status);
        }

        // Without its progress row the screen shows nothing, and back leaves.
        AppDatabase.getInstance(app).database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM progress WHERE activity_name = 'drawing_free_drawing'");
        Drawing_Blank none = Robolectric.buildActivity(Drawing_Blank.class).setup().get();
        assertNull(none.progress);
        assertNull(gallery(none));
        none.backButton.performClick();
        assertTrue(none.isFinishing());
    }
}
