/*
 * Drives the success celebration on a Drawing_Show_Color screen. celebrate triggers loadAd, checks
 * the Lottie view and the celebration sound, waits until the particle view replaces the Lottie
 * view, and hands it a surface by hand. awaitRemoved then polls until that view has left its
 * parent. The tests check that, left alone, the particle view runs at least 3000 ms and can be
 * shown again, and that pausing the activity ends it early.
 */
package com.prisavan.baby.games.coloring.book.kids;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.SurfaceHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Show_Color.Drawing_Show_Color;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.media.SoundManager;
import app.snow.SnowfallDrawable;
import cache.ImageCache;

/** The celebration a game shows on success (BaseAdActivity.loadAd). */
public class CelebrationTest extends AppTest {

    // Lottie and its sound; when the animation ends, the particle game view takes its place and gets its surface.
    static ImageCache celebrate(Drawing_Show_Color game) throws Exception {
        // The child count before loading is the index where the new child lands. Later reads at
        // that index find first the Lottie view and then its replacement.
        int at = game.adContainer.getChildCount();
        game.loadAd(game.adContainer, game, ImageCache.class.getName());
        assertTrue(game.adContainer.getChildAt(at) instanceof LottieAnimationView);
        SoundManager sound = SoundManager.getInstance();
        // Waiting for an empty task on the sound executor lets the play request queued before it
        // run, so the player's state below is final.
        SoundManager.executor.submit(() -> { }).get();
        assertEquals(R.raw.celebration, shadowOf(sound.mediaPlayer).getSourceResId());
        assertTrue(sound.mediaPlayer.isPlaying());

        // Up to 200 rounds of 100 ms simulated plus 10 ms real time, so at most 20 s simulated.
        // The loop ends as soon as something other than the Lottie view sits at that index.
        for (int i = 0; i < 200 && game.adContainer.getChildAt(at) instanceof LottieAnimationView; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        ImageCache view = (ImageCache) game.adContainer.getChildAt(at);
        assertSame(view, game.adView);
        SurfaceHolder holder = view.getHolder();
        // Robolectric creates no real surface, so the holder callbacks are called directly. After
        // surfaceChanged with the view's size, the snowfall screen must hold flakes.
        view.surfaceCreated(holder);
        view.surfaceChanged(holder, 0, view.getWidth(), view.getHeight());
        assertFalse(((SnowfallDrawable) view.screen).flakes.isEmpty());
        return view;
    }

    static void awaitRemoved(ImageCache view) throws InterruptedException {
        // Real 20 ms sleeps between idles, up to 500 rounds or about 10 s, give other threads time
        // to post the removal to the main looper.
        for (int i = 0; i < 500 && view.getParent() != null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(view.getParent());
    }

    @Test
    public void lottieAndSoundThenTheParticleGameForItsTimeThenRemoved() throws Exception {
        Drawing_Show_Color game = Robolectric.buildActivity(Drawing_Show_Color.class).setup().get();
        ImageCache view = celebrate(game);
        awaitRemoved(view);
        // An elapsed value of at least 3000 shows the particle view ran its full time before it
        // was removed.
        assertTrue(view.elapsed >= 3000);
        assertNull(game.adView);
        // A second success in the same screen shows the particle game again.
        ImageCache again = celebrate(game);
        assertNotSame(view, again);
        awaitRemoved(again);
    }

    @Test
    public void leavingTheGameEndsTheCelebrationAtOnce() throws Exception {
        ActivityController<Drawing_Show_Color> game = Robolectric.buildActivity(Drawing_Show_Color.class).setup();
        ImageCache view = celebrate(game.get());
        // Pausing must cancel the timer and remove the view before 3000 ms have elapsed.
        game.pause();
        awaitRemoved(view);
        assertNull(view.timer);
        assertTrue(view.elapsed < 3000);
    }
}
