/*
 * Exercises the pixel-art screen by sending synthetic touches to Pixel_Art_View and reading its
 * bitmaps. Every cell to paint is a PixelSample with a position and a target colour, taken from
 * the view's pixels list. Small helpers share the work. open builds and idles the activity, tap
 * sends one down/up pair, and paintAllOff paints every target with a shifted colour. celebrating
 * counts the picture as complete once any LottieAnimationView child appears in the root layout.
 * shown renders the whole view, so overlays such as answer dots are seen, whereas baseBitmap holds
 * only what was painted.
 */
package com.prisavan.baby.games.coloring.book.kids.Drawing_Pixel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.baby.games.coloring.book.kids.AppTest;
import com.prisavan.baby.games.coloring.book.kids.Castum_View.ImageView_Color_Layer;
import com.prisavan.baby.games.coloring.book.kids.Castum_View.Pixel_Art_View.Pixel_Art_View;
import com.prisavan.baby.games.coloring.book.kids.Main_Activity;
import com.prisavan.baby.games.coloring.book.kids.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;

import pixelart.PixelSample;

/** Pixel art: chips, painting cells to completion, next/back, show answer, delete, save answer, finish. */
public class PixelArtTest extends AppTest {

    /**
     * Running every task queued on the main looper lets posted layout and loading finish before
     * any assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Drawing_Pixel open() {
        Drawing_Pixel activity = Robolectric.buildActivity(Drawing_Pixel.class).setup().get();
        idle();
        return activity;
    }

    /** Taps the cell whose centre is (x, y), as a finger down and up. */
    static void tap(Pixel_Art_View view, int x, int y) {
        // Down and up share one timestamp and one point, so the view sees a single instant tap on
        // one cell rather than a drag.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * Completion is only ever observed through this check, so any Lottie child of the root layout
     * counts as a celebration.
     */
    static boolean celebrating(Drawing_Pixel activity) {
        for (int i = 0; i < activity.rootLayout.getChildCount(); i++) {
            if (activity.rootLayout.getChildAt(i) instanceof LottieAnimationView) return true;
        }
        return false;
    }

    @Test
    public void paintingEveryTargetFromTheMenuCompletesThePicture() {
        Main_Activity menu = Robolectric.buildActivity(Main_Activity.class).setup().get();
        menu.drawingPixelImage.performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Drawing_Pixel.class.getName(), intent.getComponent().getClassName());
        Drawing_Pixel activity = Robolectric.buildActivity(Drawing_Pixel.class, intent).setup().get();
        idle();
        Pixel_Art_View grid = activity.getPixelArtView();
        assertTrue(grid.isReady);
        assertFalse(grid.pixels.isEmpty());
        // Celebration is asserted to be absent before every tap, so it may appear only after the
        // last target is painted.
        for (PixelSample target : grid.pixels) {
            assertFalse(celebrating(activity));
            ImageView_Color_Layer chip = null;
            // A chip matches when its tag parses to the target colour; if two chips share a
            // colour, the last one wins.
            for (Object layer : activity.colorLayers) {
                if (Color.parseColor(((View) layer).getTag().toString()) == target.color) chip = (ImageView_Color_Layer) layer;
            }
            assertNotNull("a chip of colour " + Integer.toHexString(target.color), chip);
            chip.performClick();
            assertTrue(chip.isSelected);
            tap(grid, target.x, target.y);
        }
        // After the loop, the painted bitmap holds the exact target colour at the first sample,
        // not just a near one.
        assertEquals(grid.pixels.get(0).color, grid.baseBitmap.getPixel(grid.pixels.get(0).x, grid.pixels.get(0).y));
        assertTrue(celebrating(activity));
    }

    /** Paints every target cell in its colour moved by `off` on each channel (towards the middle). */
    static void paintAllOff(Pixel_Art_View grid, int off) {
        for (PixelSample target : grid.pixels) {
            int c = target.color;
            // The paint colour is set directly on the view, skipping the chips, so colours that no
            // chip offers can be tried.
            grid.set_paint_color(Color.rgb(near(Color.red(c), off), near(Color.green(c), off), near(Color.blue(c), off)));
            tap(grid, target.x, target.y);
        }
    }

    /**
     * The channel moves towards the middle, so it stays within 0 to 255 for shifts up to 128: 200
     * with a shift of 30 gives 170, and 10 gives 40.
     */
    static int near(int channel, int off) {
        return channel > 127 ? channel - off : channel + off;
    }

    @Test
    public void aCellMatchesWithinThirtyPerChannel() {
        Drawing_Pixel activity = open();
        // A shift of 31 on every channel leaves the picture incomplete; repainting the same cells
        // with a shift of 30 completes it, so the tolerance includes 30.
        paintAllOff(activity.getPixelArtView(), 31);
        assertFalse(celebrating(activity));
        paintAllOff(activity.getPixelArtView(), 30);
        assertTrue(celebrating(activity));
    }

    @Test
    public void unpaintedCellsDoNotMatchABlackPicture() {
        Drawing_Pixel activity = open();
        while (activity.getPixelArtView().pixels.get(0).color != Color.BLACK) activity.nextButton.performClick();
        Pixel_Art_View grid = activity.getPixelArtView();
        grid.set_paint_color(Color.BLACK);
        // An unpainted cell reads 0, which has the same red, green and blue as black; painting one
        // black cell must not complete the picture, so alpha has to count.
        tap(grid, grid.pixels.get(0).x, grid.pixels.get(0).y);
        assertFalse(celebrating(activity));
        paintAllOff(grid, 0);
        assertTrue(celebrating(activity));
    }

    @Test
    public void nextAndBackWrapAround() {
        Drawing_Pixel activity = open();
        // The page resource ids are carried in the drawable holder's value as an int array.
        int[] pages = (int[]) activity.getPixelDrawable().value;
        // Back from index 0 wraps to the last page, and next from the last page wraps to index 0.
        activity.backButton.performClick();
        assertEquals(pages.length - 1, activity.currentIndex);
        assertEquals(pages[pages.length - 1], activity.getPixelArtView().resId);
        activity.nextButton.performClick();
        assertEquals(0, activity.currentIndex);
        activity.nextButton.performClick();
        assertEquals(pages[1], activity.getPixelArtView().resId);
    }

    @Test
    public void showAnswerTogglesTheDotsAndDeleteClearsThePainting() {
        Drawing_Pixel activity = open();
        Pixel_Art_View grid = activity.getPixelArtView();
        PixelSample target = grid.pixels.get(0);
        // Before the answer is shown, the rendered view at the target differs from the target
        // colour; each click of show answer toggles it on or off.
        assertNotEquals(target.color, shown(grid, target));
        activity.showAnswerButton.performClick();
        assertEquals(target.color, shown(grid, target));
        activity.showAnswerButton.performClick();
        assertNotEquals(target.color, shown(grid, target));

        grid.set_paint_color(target.color);
        tap(grid, target.x, target.y);
        assertEquals(target.color, shown(grid, target));
        // Delete clears the painting itself: the base bitmap returns to 0, fully transparent, at
        // the painted cell.
        activity.deleteButton.performClick();
        assertNotEquals(target.color, shown(grid, target));
        assertEquals(0, grid.baseBitmap.getPixel(target.x, target.y));
    }

    static int shown(View view, PixelSample at) {
        // The view must already be laid out, because Bitmap.createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(at.x, at.y);
    }

    @Test
    public void saveAnswerWritesTheAnswerImage() throws Exception {
        Drawing_Pixel activity = open();
        int page = ((int[]) activity.getPixelDrawable().value)[0];
        activity.saveAnswerButton.performClick();
        // The answer is stored under the external "/pixel/" folder, named after the page's
        // resource entry name with a .webp suffix.
        File file = new File(activity.getExternalFilesDir("/pixel/"), activity.getResources().getResourceEntryName(page) + ".webp");
        assertTrue(file.length() > 0);
        byte[] bytes = Files.readAllBytes(file.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        PixelSample target = activity.getPixelArtView().pixels.get(0);
        int px = saved.getPixel(target.x, target.y);
        // WebP at quality 80 is lossy: the answer's colour comes back within a few steps.
        assertEquals(Color.red(target.color), Color.red(px), 6);
        assertEquals(Color.green(target.color), Color.green(px), 6);
        assertEquals(Color.blue(target.color), Color.blue(px), 6);

        // The shown page, the index and a second save's file all stay on the same page.
        assertTrue(file.delete());
        activity.saveAnswerButton.performClick();
        assertEquals(0, activity.currentIndex);
        assertEquals(page, activity.getPixelArtView().resId);
        assertTrue(file.exists());
        assertEquals(1, activity.getExternalFilesDir("/pixel/").list().length);
    }

    @Test
    public void finishAndBackLeaveAfterTheInterstitial() {
        Drawing_Pixel activity = open();
        // Both the finish button and a system back press must leave the activity finishing right
        // after the event.
        activity.finishButton.performClick();
        assertTrue(activity.isFinishing());
        Drawing_Pixel other = open();
        other.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(other.isFinishing());
    }
}
