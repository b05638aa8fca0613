/*
 * Covers the numbers game. The helpers find a path by the leading number of its name and tap its
 * centre through the view's viewport matrix. The first test opens the game from the menu and
 * checks four things: the first tap only selects number 1, a region fills only with its own
 * number's colour, refresh rebuilds the palette and clears the fills, and leaving finishes the
 * screen. The second feeds loadRandomPicture a made-up document of path names and checks the chips
 * it builds.
 */
package com.prisavan.baby.games.coloring.book.kids;

import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.prisavan.baby.games.coloring.book.kids.Castum_View.richpath.RichPathView;
import com.prisavan.baby.games.coloring.book.kids.Coloring_By_Numbers.Coloring_By_Numbers;

import org.junit.Test;
import org.robolectric.Robolectric;

import adapters.ColorPaletteAdapter;
import app.coloring.ColorItem;
import app.coloring.ColorItemHolder;
import app.path.PathElement;
import app.path.SvgDocument;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Main_Activity -> Coloring_By_Numbers; a region fills only with the colour of its own number. */
public class ColourByNumbersTest extends AppTest {

    /**
     * The match is a prefix match on the decimal number, so for 1 a name beginning 10 or 12 also
     * matches. The first such path in document order wins, and null is returned when none matches.
     */
    static PathElement named(Coloring_By_Numbers screen, int number) {
        for (PathElement p : screen.richPathView.svgDocument.group.paths) {
            if (p.name != null && p.name.startsWith(String.valueOf(number))) return p;
        }
        return null;
    }

    static void tap(RichPathView view, PathElement path) {
        // The bounds are computed in document coordinates and then mapped into view pixels.
        // updateMatrix runs first so the mapping matches the view's laid-out size.
        RectF r = new RectF();
        path.path.computeBounds(r, true);
        view.updateMatrix();
        view.viewportMatrix.mapRect(r);
        long t = SystemClock.uptimeMillis();
        // DOWN and then UP at the same point and the same time make a tap with no movement.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, r.centerX(), r.centerY(), 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void pickNumber_fillsMatchingRegionOnly_refresh_leave() {
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
        main.findViewById(R.id.image_coloring_shape).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Coloring_By_Numbers.class.getName(), intent.getComponent().getClassName());
        Coloring_By_Numbers screen = Robolectric.buildActivity(Coloring_By_Numbers.class, intent).setup().get();
        // Idling runs the posted work, so the palette's first rows have view holders before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        PathElement one = named(screen, 1), two = named(screen, 2);
        // The starting fill colour is read from the path rather than assumed; later checks compare
        // against it.
        int white = one.getFillColor();

        // A tap before any number is chosen fills nothing and chooses number 1.
        tap(screen.richPathView, one);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(white, one.getFillColor());
        // selectedIndex 0 is the first chip, number 1. After refresh it reads -1, meaning none is
        // chosen.
        assertEquals(0, screen.selectedIndex);

        // Adapter position 1 holds the chip labelled 2.
        ColorItemHolder chip2 = (ColorItemHolder) screen.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("2", chip2.label.getText().toString());
        chip2.container.performClick();
        assertEquals(1, screen.selectedIndex);
        // Choosing chip 2 resets the first chip's state to 0.
        assertEquals(0, ((ColorItem) screen.itemAdapter.items.get(0)).state);

        tap(screen.richPathView, one);
        assertEquals(white, one.getFillColor());
        tap(screen.richPathView, two);
        // numberColor(2) is the only colour region 2 takes; the earlier tap on region 1 with
        // number 2 chosen left region 1 unchanged.
        assertEquals(RichPathView.numberColor(2), two.getFillColor());

        ColorPaletteAdapter before = screen.itemAdapter;
        screen.refreshButton.performClick();
        // Refresh replaces the adapter, resets the selection to -1 and reloads the picture, so
        // path 2 is looked up again instead of reusing two.
        assertNotSame(before, screen.itemAdapter);
        assertEquals(-1, screen.selectedIndex);
        assertEquals(white, named(screen, 2).getFillColor());

        // Leave: the interstitial never fills, its follow-up closes the screen.
        screen.startButton.performClick();
        assertTrue(screen.isFinishing());
    }

    /** Chips come from path names: one per name longer than four characters, at its first digit's place. */
    @Test
    public void pathNamesGiveOneChipPerNumberInNumberOrder() {
        Coloring_By_Numbers screen = Robolectric.buildActivity(Coloring_By_Numbers.class).setup().get();
        SvgDocument doc = new SvgDocument();
        // Trace: 3_sun, 1_sea and 2_sky each give a chip. The null name gives none, the second
        // 1_sea repeats number 1, and 4abc has only four characters. That leaves three chips,
        // sorted into numbers 1, 2 and 3.
        for (String name : new String[]{"3_sun", "1_sea", null, "2_sky", "1_sea", "4abc"}) {
            PathElement p = new PathElement();
            p.name = name;
            doc.group.paths.add(p);
        }
        // The anonymous subclass replaces the resource load, so loadRandomPicture reads this
        // document instead of a drawable.
        RichPathView view = new RichPathView(screen, null) {
            @Override
            public void setVectorDrawable(int resId) {
                svgDocument = doc;
            }
        };
        screen.richPathView = view;
        screen.loadRandomPicture();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, screen.itemAdapter.getItemCount());
        String[] labels = {"1_sea", "2_sky", "3_sun"};
        for (int k = 0; k < 3; k++) {
            ColorItem item = (ColorItem) screen.itemAdapter.items.get(k);
            assertEquals(labels[k], item.label);
            // index is the number taken from the name; it equals k + 1 because the chips are
            // sorted by number.
            assertEquals(k + 1, item.index);
            ColorItemHolder chip = (ColorItemHolder) screen.recyclerView.findViewHolderForAdapterPosition(k);
            assertEquals(String.valueOf(k + 1), chip.label.getText().toString());
            // The chip preview's background is a ColorDrawable holding numberColor for the chip's
            // number.
            assertEquals(RichPathView.numberColor(k + 1), ((ColorDrawable) chip.preview.getBackground()).getColor());
        }
    }
}
