/*
 * Tests the app's background music and tap sounds, which live in static state that all tests
 * share. The @Before method clears the shared music player and turns tap sounds back on, so each
 * test starts clean. The first test follows the music through menu lifecycle changes. It checks
 * that the music keeps playing when the user moves between the app's own screens, stops when the
 * user leaves the app, and is released on destroy. The other tests check that music switched off
 * in settings never starts, and that the neon pen plays one brush sound per stroke.
 */
package com.prisavan.baby.games.coloring.book.kids;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import com.prisavan.baby.games.coloring.book.kids.Drawing_Sky.Drawing_Sky;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Sky.NeonDrawingTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import app.media.SoundPlayerBase;
import app.media.SoundPoolManager;
import app.proxy.SharedMediaPlayerHolder;
import settings.SettingsStore;

/** Background music and tap sounds. */
public class MusicTest extends AppTest {

    @Before
    public void freshSound() {
        // These are static fields, so a player or flag left by an earlier test in the same JVM
        // would otherwise leak into this one.
        SoundPlayerBase.mediaPlayer = null;
        SharedMediaPlayerHolder.tapSoundEnabled = true;
    }

    @Test
    public void musicFollowsTheMenuAndTapsSound() throws Exception {
        ActivityController<Main_Activity> menu = Robolectric.buildActivity(Main_Activity.class).setup();
        // Blocks until an empty task sent to SoundPlayerBase.executor after setup has run. Only
        // after that does the test read SoundPlayerBase.mediaPlayer.
        SoundPlayerBase.executor.submit(() -> { }).get();
        MediaPlayer music = SoundPlayerBase.mediaPlayer;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(music.isLooping());
        assertTrue(music.isPlaying());

        // Tapping a game icon before pause/stop makes the stop count as a move between the app's
        // own screens. The tap also plays a tap sound through SharedMediaPlayerHolder.
        menu.get().drawingSkyImage.performClick();
        assertTrue(SharedMediaPlayerHolder.mediaPlayer.isPlaying());
        menu.pause().stop();
        assertTrue("between own screens", music.isPlaying());
        menu.restart().start().resume();
        assertTrue(music.isPlaying());

        // This time nothing was tapped first, so the same pause/stop counts as leaving the app and
        // the music must stop.
        menu.pause().stop();
        assertFalse("left the app", music.isPlaying());
        menu.restart().start().resume();
        assertTrue("back in the app", music.isPlaying());

        SharedMediaPlayerHolder.tapSoundEnabled = false;
        MediaPlayer tap = SharedMediaPlayerHolder.mediaPlayer;
        menu.get().drawingSkyImage.performClick();
        // With tap sounds off, a click must not replace the shared tap player. assertSame checks
        // that it is the very same object.
        assertSame(tap, SharedMediaPlayerHolder.mediaPlayer);

        // Destroying the menu releases the music player, which puts it in END state, and clears
        // the static field.
        menu.pause().stop().destroy();
        assertNull(SoundPlayerBase.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
    }

    @Test
    public void switchedOffMusicNeverStarts() throws Exception {
        // The setting is written before the activity is built, so the menu reads it as off from
        // its first create.
        SettingsStore.getInstance(RuntimeEnvironment.getApplication()).setBoolean("sound_background", false);
        ActivityController<Main_Activity> menu = Robolectric.buildActivity(Main_Activity.class).setup();
        // Waits for the executor as in the first test, so that a player created late would be
        // caught by the assertNull below.
        SoundPlayerBase.executor.submit(() -> { }).get();
        menu.pause().resume();
        assertNull(SoundPlayerBase.mediaPlayer);
        assertFalse(SoundPlayerBase.soundEnabled);
    }

    @Test
    public void theNeonPenPlaysItsBrushSoundOncePerStroke() {
        Drawing_Sky sky = Robolectric.buildActivity(Drawing_Sky.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The pool is shared by the whole app (and by earlier tests in this JVM): count this screen's strokes only.
        int before = shadowOf(SoundPoolManager.soundPool).getResourcePlaybacks(R.raw.brush_stroke).size();
        // Each stroke must add exactly one brush_stroke playback. Stroke 1 expects before + 1 and
        // stroke 2 expects before + 2, so a stroke that sounds twice or not at all fails.
        for (int stroke = 1; stroke <= 2; stroke++) {
            NeonDrawingTest.stroke(sky.drawingView, 40, 80, 60);
            assertEquals(before + stroke, shadowOf(SoundPoolManager.soundPool).getResourcePlaybacks(R.raw.brush_stroke).size());
        }
    }
}
