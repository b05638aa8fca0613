/*
 * Takes a page of the birds pack through its whole life and adds two unit checks. touch sends a
 * DOWN, then MOVEs and a final UP, through the canvas's parent; painted scans one row for any
 * pixel that is not 0; openFirstPage taps the first list entry and waits until the curtain is gone
 * and the canvas has its bitmaps. The main test colours the page with every tool, fills, takes
 * back the fill, clears, completes the page, keeps it, shares it, leaves and reopens it. The other
 * tests cover a rebuilt screen, a picture kept on a smaller screen, flood fill tolerance and undo
 * replay.
 */
package com.prisavan.baby.games.coloring.book.kids.Drawing_Coloring_Shape;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.baby.games.coloring.book.kids.AppTest;
import com.prisavan.baby.games.coloring.book.kids.R;
import com.prisavan.baby.games.coloring.book.kids.Static_Int_All;

import com.prisavan.baby.games.coloring.book.kids.ScanningMediaScanner;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

import app.coloring.ui.DrawingFragment;
import app.coloring.ui.DrawingListFragment;
import app.drawing.DrawingListener;
import app.drawing.ColoringView;
import app.progress.LevelProgress;
import app.progress.ProgressDetails;
import app.slide.SplitImageFragment;
import database.AppDatabase;
import fill.FloodFill;
import tasks.ProgressTask;
import com.prisavan.baby.games.coloring.book.kids.ViewHelpers;

/** A bird page is coloured with each tool, completed, kept, shared, closed, found again in the list and reopened.
 *  (Reopening decodes the kept PNG with BitmapFactory.decodeFile: the runs open java.io to Robolectric for it.) */
@Config(shadows = ScanningMediaScanner.class)
public class ColourPageTest extends AppTest {


    static void idle() {
        // One second of simulated time, so a tool's list or popup has settled before the next
        // step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // A finger gesture on the page, through the canvas's parent (if any) as the window delivers it.
    public static void touch(View canvas, float... xy) {
        long t = SystemClock.uptimeMillis();
        // Dispatching to the parent matches how the window delivers touches, so any interception
        // by the parent is exercised. A canvas with no view parent receives the events directly.
        View to = canvas.getParent() instanceof View ? (View) canvas.getParent() : canvas;
        // Coordinates come in pairs: the first pair is DOWN, every later pair is MOVE, and the
        // last MOVE is sent again as UP. A single pair sends only DOWN and no UP.
        for (int i = 0; i < xy.length; i += 2) {
            MotionEvent e = MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0);
            to.dispatchTouchEvent(e);
            if (i + 2 == xy.length && i > 0) {
                e.setAction(MotionEvent.ACTION_UP);
                to.dispatchTouchEvent(e);
            }
            // The same event object carried both MOVE and UP, so it is recycled only once, after
            // both.
            e.recycle();
        }
    }

    public static boolean painted(ColoringView canvas, int y) {
        // Only x 10 to 99 of the given row is checked, the span every test stroke covers. Any
        // pixel other than 0, fully transparent, counts as painted.
        for (int x = 10; x < 100; x++) {
            if (canvas.baseBitmap.getPixel(x, y) != 0) return true;
        }
        return false;
    }

    static DrawingFragment openFirstPage(Drawing_Coloring_Shape screen) {
        DrawingListFragment list = (DrawingListFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(DrawingListFragment.class.getName());
        // The image inside the first row is clicked, not the row itself.
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.page_image).performClick();
        // After the curtain (SplitImageFragment) the page is shown and the curtain removed.
        until(() -> screen.getSupportFragmentManager().findFragmentByTag(DrawingFragment.class.getName()) != null
                && screen.getSupportFragmentManager().findFragmentByTag(SplitImageFragment.class.getName()) == null);
        DrawingFragment page = (DrawingFragment) screen.getSupportFragmentManager().findFragmentByTag(DrawingFragment.class.getName());
        // Besides ready, the mask and scaled bitmaps must exist, because the completion and mask
        // checks read them.
        until(() -> page.drawingView.ready && page.drawingView.maskBitmap != null && page.drawingView.scaledBitmap != null);
        return page;
    }

    // The screen's intent for the birds pack, as the pack list sends it.
    private static Intent birdPack() {
        Application app = RuntimeEnvironment.getApplication();
        // The pack's progress row is read from the database and passed as an extra, as the pack
        // list sends it.
        return new Intent(app, Drawing_Coloring_Shape.class).putExtra("progress",
                AppDatabase.getInstance(app).progressDao().findByActivityName("drawing_animals_bird"));
    }

    @Test
    public void colourCompleteKeepShareAndFindAgain() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = birdPack();
        Drawing_Coloring_Shape screen = Robolectric.buildActivity(Drawing_Coloring_Shape.class, intent).setup().get();
        DrawingFragment page = openFirstPage(screen);
        ColoringView canvas = page.drawingView;
        // The completion mask lies on the page's outline (fitted to the canvas like it, not stretched).
        assertEquals(0, canvas.maskBitmap.getPixel(30, 180));
        assertNotEquals(0, canvas.maskBitmap.getPixel(224, 180));
        int orange = Color.parseColor("#f8ac37");

        // Pen: a second tap opens the size popup; the largest size paints 30 px wide.
        page.penButton.performClick();
        assertTrue(page.sizePopup.isShowing());
        page.swatchFour.performClick();
        touch(canvas, 10, 20, 60, 20, 100, 20);
        // y 34 is 14 px from the line's centre at y 20, so it falls inside a 30 px stroke (15 px
        // on each side).
        assertEquals(orange, canvas.baseBitmap.getPixel(50, 34));
        // Brush, texture and stamp: each tool's list, one entry chosen, one stroke or tap.
        View[] tools = {page.brushButton, page.textureButton, page.iconButton};
        // Expected list lengths for brush, texture and stamp, in the same order as tools.
        int[] sizes = {18, 9, 9};
        for (int i = 0; i < 3; i++) {
            tools[i].performClick();
            idle();
            assertEquals(sizes[i], page.toolAdapter.getItemCount());
            // Position 2, the third entry, is chosen for every tool.
            page.toolList.findViewHolderForAdapterPosition(2).itemView.performClick();
            // Rows 60, 100 and 140 keep each tool's paint apart, so painted sees only that tool's
            // mark.
            int y = 60 + 40 * i;
            // The stamp gets a single pair, so it receives only a DOWN.
            if (i < 2) touch(canvas, 10, y, 60, y, 100, y); else touch(canvas, 50, y);
            assertTrue(painted(canvas, y));
        }
        // The stamp drawn is the chosen third one, not the default second.
        assertTrue(canvas.stampBitmap.sameAs(ViewHelpers.drawableToBitmap(canvas.getResources(), Static_Int_All.stampIds[2],
                canvas.stampBitmap.getWidth(), canvas.stampBitmap.getHeight())));
        // The eraser (after the stamp) wipes the pen's line.
        page.eraserButton.performClick();
        idle();
        touch(canvas, 10, 20, 60, 20, 100, 20);
        // The eraser leaves transparent pixels, so the pixel reads 0 where the pen drew.
        assertEquals(0, canvas.baseBitmap.getPixel(50, 20));
        // Five strokes: pen, brush, texture, stamp and eraser.
        assertEquals(5, canvas.strokes.size());

        // Fill mode with the pen: the tapped region inside the outline only.
        page.penButton.performClick();
        idle();
        page.modeButton.performClick();
        // A single DOWN in fill mode fills the region around 224,180. Rows 180 and 60 lie in that
        // region and turn orange, row 5 outside the outline stays empty, and one region does not
        // complete the page.
        touch(canvas, 224, 180);
        assertEquals(orange, canvas.baseBitmap.getPixel(224, 180));
        assertEquals(orange, canvas.baseBitmap.getPixel(224, 60));
        assertEquals(0, canvas.baseBitmap.getPixel(224, 5));
        assertFalse(canvas.completed);
        // Undo takes the fill back off the UI thread.
        page.undoButton.performClick();
        // clickable turns false as soon as undo starts. It turns true again only when the undo
        // listener's onCompleted runs.
        assertFalse(page.clickable);
        until(() -> page.clickable);
        assertEquals(0, canvas.baseBitmap.getPixel(224, 180));
        // The count is back to five: the fill was a sixth stroke, and undo removed it.
        assertEquals(5, canvas.strokes.size());

        // Clear wipes every stroke; undo has nothing left.
        page.clearButton.performClick();
        assertTrue(canvas.strokes.isEmpty());
        assertEquals(0, canvas.baseBitmap.getPixel(50, 140));
        // With no strokes left, undo is disabled.
        assertFalse(page.undoButton.isEnabled());

        // Paint the whole page with the pen: completed, the celebration plays on the page.
        page.modeButton.performClick();
        // The mode button first switches fill mode off again. Then 19 lines, y 0 to 360 every 20
        // px, run across x 0 to 448 to cover the page so the completion check passes.
        for (int y = 0; y <= 360; y += 20) {
            touch(canvas, 0, y, 224, y, 448, y);
        }
        assertTrue(canvas.completed);
        // The celebration's Lottie view is added as the last child of the page's root layout.
        assertTrue(page.rootLayout.getChildAt(page.rootLayout.getChildCount() - 1) instanceof LottieAnimationView);

        // Keep: a PNG in app storage, a Level_Save_Game row, the pack's progress, the list's entry.
        page.photoButton.performClick();
        // photoButton turns activated only once keeping has finished, so the checks wait for it.
        until(() -> page.photoButton.isActivated());
        LevelProgress kept = page.progressDetails;
        assertEquals(1, kept.status);
        assertTrue(new File(kept.getPhotoPath()).exists());
        assertEquals(kept.getPhotoPath(), AppDatabase.getInstance(app).drawingDao().getDrawings("drawing_animals_bird").get(0).getPhotoPath());
        ProgressDetails pack = AppDatabase.getInstance(app).progressDao().findByActivityName("drawing_animals_bird");
        assertEquals(1, pack.getEntryCount());
        // One kept page out of the 23 in this pack gives 100 / 23, about 4.348 percent, compared
        // to within 0.001.
        assertEquals(100f / 23, pack.getProgressPercent(), 0.001f);

        // Save/share: the exported picture goes to the share chooser through the FileProvider.
        page.saveButton.performClick();
        Intent[] chooser = new Intent[1];
        // Polls until an activity has been started; the first one started must be the chooser.
        until(() -> (chooser[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI handed out by the FileProvider, not a file path.
        assertEquals("content", stream.getScheme());

        // Home closes the page (the interstitial never fills), then the screen.
        screen.getOnBackPressedDispatcher().onBackPressed();
        // Closing the page finishes asynchronously, hence the wait before the second back.
        until(() -> screen.currentFragmentName == null);
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());

        // Opened again: the kept picture is merged into the list and shown there.
        Drawing_Coloring_Shape again = Robolectric.buildActivity(Drawing_Coloring_Shape.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DrawingListFragment list = (DrawingListFragment) again.getSupportFragmentManager()
                .findFragmentByTag(DrawingListFragment.class.getName());
        LevelProgress first = (LevelProgress) list.drawings.get(0);
        assertEquals(1, first.status);
        assertEquals(kept.getPhotoPath(), first.getPhotoPath());
        ImageView thumb = list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.page_image);
        // The thumbnail is set asynchronously; the wait ends once a BitmapDrawable is in place.
        until(() -> thumb.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) thumb.getDrawable()).getBitmap();
        // The centre pixel is orange, because the whole page was painted orange before keeping.
        assertEquals(orange, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // Tapping it reopens the page on the canvas with the kept picture.
        ColoringView reopened = openFirstPage(again).drawingView;
        // Pixel 224,180 was painted during the paint-over, so the reopened canvas shows the kept
        // picture and not a blank page.
        assertEquals(orange, reopened.baseBitmap.getPixel(224, 180));
    }

    @Test
    public void aPageKeptAfterTheScreenIsRebuiltShowsInTheList() {
        Intent intent = birdPack();
        ActivityController<Drawing_Coloring_Shape> controller = Robolectric.buildActivity(Drawing_Coloring_Shape.class, intent).setup();
        openFirstPage(controller.get());
        // Turned: the list reads its pages afresh, the open page comes back with its own entry.
        Drawing_Coloring_Shape screen = controller.recreate().get();
        DrawingFragment page = (DrawingFragment) screen.getSupportFragmentManager().findFragmentByTag(DrawingFragment.class.getName());
        until(() -> page.drawingView.ready);
        touch(page.drawingView, 10, 20, 60, 20, 100, 20);
        page.photoButton.performClick();
        until(() -> page.photoButton.isActivated());
        DrawingListFragment list = (DrawingListFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(DrawingListFragment.class.getName());
        LevelProgress first = (LevelProgress) list.drawings.get(0);
        assertEquals(1, first.status);
        // The rebuilt list's first entry must carry the path the restored page has just kept.
        assertEquals(page.progressDetails.getPhotoPath(), first.getPhotoPath());
    }

    @Test
    public void aPageKeptOnAnotherScreenSizeIsNotCompletedByItsFirstStroke() {
        Intent intent = birdPack();
        DrawingFragment page = openFirstPage(Robolectric.buildActivity(Drawing_Coloring_Shape.class, intent).setup().get());
        touch(page.drawingView, 10, 20, 60, 20, 100, 20);
        page.photoButton.performClick();
        until(() -> page.photoButton.isActivated());
        // Reopened on a wider screen, the kept picture is smaller than the canvas and its mask.
        RuntimeEnvironment.setQualifiers("w720dp-h360dp-land");
        ColoringView canvas = openFirstPage(Robolectric.buildActivity(Drawing_Coloring_Shape.class, intent).setup().get()).drawingView;
        assertTrue(canvas.baseBitmap.getWidth() < canvas.maskBitmap.getWidth());
        // One stroke must not mark the smaller kept picture as complete against the larger mask.
        touch(canvas, 10, 60, 60, 60, 100, 60);
        assertFalse(canvas.completed);
    }

    @Test
    public void floodFillTakesTheEnclosedRegionWithinTolerance() {
        // A white sheet with a black square outline; inside, one near-white and one grey pixel.
        Bitmap sheet = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        sheet.eraseColor(Color.WHITE);
        Paint outline = new Paint();
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(2);
        new Canvas(sheet).drawRect(20, 20, 80, 80, outline);
        // Against white, (250,246,255) differs by 5, 9 and 0 per channel, within a tolerance of
        // 10; the grey (230,230,230) differs by 25 and falls outside.
        sheet.setPixel(50, 40, Color.rgb(250, 246, 255));
        sheet.setPixel(50, 60, Color.rgb(230, 230, 230));
        FloodFill fill = new FloodFill(sheet, Color.WHITE, Color.RED);
        // A tolerance of 10 on each of the three channels.
        fill.tolerance = new int[]{10, 10, 10};
        Region inside = new Region();
        // The fill path from seed 50,50 is turned into a region clipped to the sheet, so single
        // pixels can be tested.
        inside.setPath(fill.buildPath(50, 50), new Region(0, 0, 100, 100));
        // The 2 px outline centred on 20 and 80 leaves 22 and 78 inside; the near-white pixel is
        // absorbed into the fill.
        assertTrue(inside.contains(22, 22) && inside.contains(78, 78) && inside.contains(50, 40));
        // The grey pixel stays out as a hole, the outline at x 20 stops the fill, and points
        // outside the square are never reached.
        assertFalse(inside.contains(50, 60) || inside.contains(20, 50) || inside.contains(10, 10) || inside.contains(90, 50));
        Region outside = new Region();
        // A fresh fill seeded at 5,5, with no tolerance set, covers the area around the square but
        // not its inside.
        outside.setPath(new FloodFill(sheet, Color.WHITE, Color.RED).buildPath(5, 5), new Region(0, 0, 100, 100));
        assertTrue(outside.contains(95, 95) && outside.contains(5, 50));
        assertFalse(outside.contains(50, 50));
    }

    @Test
    public void undoRedrawsTheKeptPictureAndAllButTheLastStroke() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare ColoringView in a plain activity, with an undo view attached so its enabled state
        // can be observed.
        ColoringView canvas = new ColoringView(activity, new LevelProgress());
        View undo = new View(activity);
        canvas.setUndo(undo);
        canvas.layout(0, 0, 100, 100);
        // originalBitmap holds one blue pixel at 5,5, which every undo must redraw.
        canvas.originalBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        canvas.originalBitmap.setPixel(5, 5, Color.BLUE);
        canvas.set_color_paint(Color.RED);
        // Two red strokes, on rows 30 and 60.
        touch(canvas, 10, 30, 50, 30, 90, 30);
        touch(canvas, 10, 60, 50, 60, 90, 60);
        int[] done = {0};
        DrawingListener listener = new DrawingListener() {
            public void onCompleted() { done[0]++; }
            public void onTouch(MotionEvent e) { }
        };
        Handler main = new Handler(Looper.getMainLooper());
        // The task runs synchronously on the test thread; the idle then delivers what it posted to
        // the main looper.
        new ProgressTask(canvas, main, listener, new ProgressBar(activity), 13).run();
        shadowOf(Looper.getMainLooper()).idle();
        // onCompleted runs once for each undo.
        assertEquals(1, done[0]);
        assertEquals(Color.BLUE, canvas.baseBitmap.getPixel(5, 5));
        assertEquals(Color.RED, canvas.baseBitmap.getPixel(40, 30));
        // Only the last stroke, row 60, was taken back. Row 30 and the blue pixel remain, and undo
        // stays enabled with one stroke left.
        assertEquals(0, canvas.baseBitmap.getPixel(40, 60));
        assertTrue(undo.isEnabled());
        new ProgressTask(canvas, main, listener, new ProgressBar(activity), 13).run();
        shadowOf(Looper.getMainLooper()).idle();
        // The second undo removes row 30 as well. The blue pixel survives, and undo is disabled
        // because no strokes are left.
        assertEquals(0, canvas.baseBitmap.getPixel(40, 30));
        assertEquals(Color.BLUE, canvas.baseBitmap.getPixel(5, 5));
        assertFalse(undo.isEnabled());
    }
}
