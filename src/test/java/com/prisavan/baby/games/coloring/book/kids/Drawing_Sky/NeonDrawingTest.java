/*
 * Covers the neon drawing screen: picking a colour, drawing glow strokes on DrawingView's bitmap,
 * undoing and clearing, the eraser, sharing a saved picture and leaving by the home button.
 * Strokes come from stroke, which sends one horizontal down, move, move, up sequence. The pixels
 * checked at y + 1 fall in the coloured band, just off the white core at y. The
 * ScanningMediaScanner shadow set in Config replaces the media scanner the share path reaches.
 * Without that shadow, the share flow could not hand over a file.
 */
package com.prisavan.baby.games.coloring.book.kids.Drawing_Sky;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.drawing.DrawingView;

import com.prisavan.baby.games.coloring.book.kids.AppTest;
import com.prisavan.baby.games.coloring.book.kids.Main_Activity;

import java.io.File;
import java.time.Duration;

import com.prisavan.baby.games.coloring.book.kids.ScanningMediaScanner;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Neon drawing: palette, glow pen, undo, share, home (API 35: no storage permission dialog). */
@Config(shadows = ScanningMediaScanner.class)
public class NeonDrawingTest extends AppTest {


    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws a horizontal stroke at height y from x0 to x1. */
    public static void stroke(DrawingView view, float x0, float x1, float y) {
        // All four events share one timestamp; the middle move at (x0 + x1) / 2 means a stroke
        // from 40 to 160 passes through x = 100, the pixel the tests inspect.
        long t = SystemClock.uptimeMillis();
        float[][] steps = {{MotionEvent.ACTION_DOWN, x0}, {MotionEvent.ACTION_MOVE, (x0 + x1) / 2}, {MotionEvent.ACTION_MOVE, x1}, {MotionEvent.ACTION_UP, x1}};
        for (float[] step : steps) {
            MotionEvent event = MotionEvent.obtain(t, t, (int) step[0], step[1], y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void pickDrawUndoDrawShareFromTheMenu() {
        Main_Activity menu = Robolectric.buildActivity(Main_Activity.class).setup().get();
        menu.drawingSkyImage.performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        Drawing_Sky activity = Robolectric.buildActivity(Drawing_Sky.class, intent).setup().get();
        idle();
        // The palette offers 15 colours, and picking the holder at position 1 makes
        // colorEntries[1] the pen colour.
        assertEquals(15, activity.colorRecycler.getAdapter().getItemCount());
        activity.colorRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        int chosen = Color.parseColor(activity.colorEntries.get(1).colorHex);
        DrawingView page = activity.drawingView;
        assertTrue(page.ready);

        stroke(page, 40, 160, 60);
        // The glow pen: a white core line inside a band of the chosen colour.
        assertEquals(chosen, page.drawingBitmap.getPixel(100, 61));
        assertTrue(activity.undoButton.isEnabled());
        activity.undoButton.performClick();
        // Undo of the only stroke leaves the bitmap transparent, reading 0, where the band was.
        assertEquals(0, page.drawingBitmap.getPixel(100, 61));
        stroke(page, 40, 160, 90);
        assertEquals(chosen, page.drawingBitmap.getPixel(100, 91));

        activity.saveButton.performClick();
        // The main-looper clock moves forward one second, so delayed tasks queued by the save get
        // to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The menu's notification permission request stays queued too: wait for the chooser itself.
        Intent[] chooser = new Intent[1];
        // Started intents are popped until a chooser appears, so other queued starts are skipped;
        // the array lets the lambda hand out the intent it found.
        until(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream's last path segment names a non-empty file under the "activity_name"
        // external folder.
        assertTrue(new File(activity.getExternalFilesDir("activity_name"), stream.getLastPathSegment()).length() > 0);
        assertTrue(activity.saveButton.isActivated());
    }

    static Drawing_Sky open() {
        Drawing_Sky activity = Robolectric.buildActivity(Drawing_Sky.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void theEraserClearsWhatItIsDrawnOverUntilAColourIsPicked() {
        Drawing_Sky activity = open();
        DrawingView page = activity.drawingView;
        stroke(page, 40, 160, 60);
        // The eraser stroke, from 20 to 180, covers the earlier 40 to 160 stroke, so both the core
        // at y 60 and the band at y 61 become transparent.
        activity.eraserButton.performClick();
        stroke(page, 20, 180, 60);
        assertEquals(0, page.drawingBitmap.getPixel(100, 61));
        assertEquals(0, page.drawingBitmap.getPixel(100, 60));
        // Picking a colour ends erasing, so the next stroke paints again in that colour.
        activity.colorRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        stroke(page, 40, 160, 60);
        assertEquals(Color.parseColor(activity.colorEntries.get(0).colorHex), page.drawingBitmap.getPixel(100, 61));
    }

    @Test
    public void undoRedrawsTheEarlierStrokesAndClearEmptiesThePage() {
        Drawing_Sky activity = open();
        DrawingView page = activity.drawingView;
        // The pen's colour before any pick is read from shadowPaint and serves as the first
        // stroke's band colour.
        int first = page.shadowPaint.getColor();
        stroke(page, 40, 160, 60);
        activity.colorRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        stroke(page, 40, 160, 90);
        // Undo removes only the latest stroke and redraws the earlier ones, so the first stroke's
        // band survives while the second is gone.
        activity.undoButton.performClick();
        assertEquals(first, page.drawingBitmap.getPixel(100, 61));
        assertEquals(0, page.drawingBitmap.getPixel(100, 91));
        activity.undoButton.performClick();
        assertEquals(0, page.drawingBitmap.getPixel(100, 61));
        // Once the undo stack is empty, the undo button is disabled.
        assertFalse(activity.undoButton.isEnabled());

        stroke(page, 40, 160, 60);
        stroke(page, 40, 160, 90);
        // Clear wipes the bitmap and also empties the undo stack, so a clear cannot itself be
        // undone.
        activity.clearButton.performClick();
        assertEquals(0, page.drawingBitmap.getPixel(100, 61));
        assertEquals(0, page.drawingBitmap.getPixel(100, 91));
        assertTrue(page.undoStack.isEmpty());
        assertFalse(activity.undoButton.isEnabled());
    }

    @Test
    public void homeLeavesAfterTheInterstitial() {
        Drawing_Sky activity = open();
        // The home button leaves the screen, so the activity is finishing right after the click.
        activity.homeButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
