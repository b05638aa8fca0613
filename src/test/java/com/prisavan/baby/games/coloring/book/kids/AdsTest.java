/*
 * Checks under Robolectric that ads which never load never block navigation. The numbers game
 * shows an empty banner, holds no interstitial and closes on back. The menu's back starts the
 * start screen, which stays open.
 */
package com.prisavan.baby.games.coloring.book.kids;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prisavan.baby.games.coloring.book.kids.Coloring_By_Numbers.Coloring_By_Numbers;
import com.prisavan.baby.games.coloring.book.kids.Start_Screen.Start_Screen;

import org.junit.Test;
import org.robolectric.Robolectric;

import adview.BannerAdView;

/** The ads stand-in never fills; banners stay empty, an interstitial's follow-up runs at once. */
public class AdsTest extends AppTest {

    @Test
    public void nothingFillsAndEveryScreenRunsOn() {
        Coloring_By_Numbers game = Robolectric.buildActivity(Coloring_By_Numbers.class).setup().get();
        // The banner is found by its tag inside adLayout; zero children means no ad view was ever
        // added to it.
        BannerAdView banner = game.adLayout.findViewWithTag(ViewHelpers.BANNER_TAG);
        assertEquals(0, banner.getChildCount());
        assertNull(ScreenHelpers.interstitial);
        assertFalse(ScreenHelpers.interstitialLoading);
        // Back goes through the interstitial step. With none loaded, the follow-up must finish the
        // activity synchronously, because no looper idle happens before isFinishing is read.
        game.getOnBackPressedDispatcher().onBackPressed();
        assertTrue("the interstitial's follow-up ran at once", game.isFinishing());

        Main_Activity menu = Robolectric.buildActivity(Main_Activity.class).setup().get();
        menu.getOnBackPressedDispatcher().onBackPressed();
        Intent back = shadowOf(menu).getNextStartedActivity();
        // The start screen is built from the exact intent the menu started, so the test follows
        // the real navigation rather than a hand-made intent.
        Start_Screen start = Robolectric.buildActivity(Start_Screen.class, back).setup().get();
        assertFalse(start.isFinishing());
    }
}
