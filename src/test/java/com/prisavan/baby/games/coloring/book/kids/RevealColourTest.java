/*
 * Tests the reveal game, where rubbing the screen uncovers the coloured picture. The first test
 * opens Drawing_Show_Color from the main menu. It checks that one stroke is not enough, then rubs
 * every row until the celebration animation appears. It goes on to check that refresh loads a
 * clean page, that save opens a JPEG share chooser, and that back closes the screen. The second
 * test sets sample pixels directly to find the 95% completion threshold. It also checks that
 * completion is reported only once. The ScanningMediaScanner shadow lets the save step finish.
 */
package com.prisavan.baby.games.coloring.book.kids;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Show_Color.Drawing_Show_Color;
import com.prisavan.baby.games.coloring.book.kids.Temp.TransparentTouchView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;


import app.progress.LevelProgress;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Main_Activity -> Drawing_Show_Color; touch reveals the coloured picture until the celebration. */
@Config(shadows = ScanningMediaScanner.class)
public class RevealColourTest extends AppTest {


    /**
     * Sends one synthetic touch event to the view. The down time and event time are the same
     * moment, and the meta state is 0.
     */
    static void touch(TransparentTouchView view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        view.dispatchTouchEvent(e);
        // Returns the event to MotionEvent's pool once it has been dispatched.
        e.recycle();
    }

    @Test
    public void revealUntilCelebration_refresh_share_back() {
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
        main.findViewById(R.id.image_drawing_show_color).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Drawing_Show_Color.class.getName(), intent.getComponent().getClassName());
        // The screen is built from the intent the menu produced, so it receives any extras that
        // the menu passed along.
        Drawing_Show_Color screen = Robolectric.buildActivity(Drawing_Show_Color.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TransparentTouchView view = screen.touchView;
        assertTrue(view.ready);
        // The overlay shown must be the one picked by the screen's randomIndex.
        assertEquals(screen.overlayResIds[screen.randomIndex], view.overlayResId);
        assertFalse(view.samplePoints.isEmpty());

        // One stroke over the top rows only: not enough, no celebration.
        touch(view, MotionEvent.ACTION_DOWN, 0, 10);
        // A single pass along y = 10 only touches the top rows, which is far below the completion
        // threshold.
        touch(view, MotionEvent.ACTION_UP, view.getWidth(), 10);
        assertFalse(view.completed);
        assertEquals(0, screen.adContainer.getChildCount());

        // Rub the whole picture, row by row.
        for (int y = 0; y < view.getHeight() + 20; y += 20) {
            touch(view, MotionEvent.ACTION_DOWN, 0, y);
            touch(view, MotionEvent.ACTION_MOVE, view.getWidth() / 2f, y);
            touch(view, MotionEvent.ACTION_UP, view.getWidth(), y);
        }
        assertTrue(view.completed);
        // Completion puts a LottieAnimationView as the first child of the ad container, which was
        // empty before.
        assertTrue(screen.adContainer.getChildAt(0) instanceof LottieAnimationView);

        // Refresh: a new page, nothing revealed yet.
        LevelProgress before = screen.levelProgress;
        screen.refreshButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Refresh must build a new LevelProgress object, not reset the old one.
        assertNotSame(before, screen.levelProgress);
        assertEquals(screen.baseResIds[screen.randomIndex], view.baseResId);
        assertTrue(view.ready);
        assertFalse(view.completed);
        // A pixel of 0 at the first sample point shows that the reveal layer was cleared for the
        // new page.
        assertEquals(0, view.revealBitmap.getPixel(view.samplePoints.get(0)[0], view.samplePoints.get(0)[1]));

        // Save/share: after the 500 ms countdown the share chooser opens.
        screen.saveButton.performClick();
        Intent[] chooser = new Intent[1];
        // The lambda stores each started activity in chooser[0]. When it exits, chooser[0] holds
        // the chooser intent.
        until(() -> (chooser[0] = shadowOf(screen).getNextStartedActivity()) != null && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        assertEquals("image/jpeg", ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        assertTrue(screen.saveButton.isActivated());

        // Back: the interstitial never fills, its follow-up closes the screen.
        screen.getOnBackPressedDispatcher().onBackPressed();
        // No ad loads here, so the back action closes the screen through the interstitial's
        // follow-up.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void completesOnceAtNinetyFivePercentOfChangedPoints() {
        Drawing_Show_Color screen = Robolectric.buildActivity(Drawing_Show_Color.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TransparentTouchView view = screen.touchView;
        int n = view.samplePoints.size();
        int[] counter = {0};
        view.setDrawingListener(new app.drawing.DrawingListener() {
            public void onCompleted() { counter[0]++; }
            public void onTouch(MotionEvent motionEvent) { }
        });
        // The smallest number of changed points that reaches 95%. For example, n = 40 gives
        // ceil(38.0) = 38 and n = 30 gives ceil(28.5) = 29.
        int need = (int) Math.ceil(n * 0.95d);
        for (int i = 0; i < need - 1; i++) {
            // Any non-zero opaque colour counts as changed. Here need − 1 points are set, one
            // short of the threshold.
            view.revealBitmap.setPixel(view.samplePoints.get(i)[0], view.samplePoints.get(i)[1], 0xFF000001);
        }
        view.checkCompleted();
        assertEquals(0, counter[0]);
        view.revealBitmap.setPixel(view.samplePoints.get(need - 1)[0], view.samplePoints.get(need - 1)[1], 0xFF000001);
        view.checkCompleted();
        // The second call at or above the threshold must not fire onCompleted again, so the
        // counter stays at 1.
        view.checkCompleted();
        assertEquals(1, counter[0]);
    }
}
