/*
 * Shared base for the app's Robolectric tests. Before every test it gives raw sounds a playable
 * length, clears FileProvider's static root cache through reflection, and drops the singleton
 * settings store and database so that each test's application opens its own. until is the polling
 * helper that subclasses use to wait for work done on other threads.
 */
package com.prisavan.baby.games.coloring.book.kids;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import database.AppDatabase;
import settings.SettingsStore;

/** Base of the app's Robolectric tests: a landscape tablet-sized screen, real drawing, and playable sounds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public abstract class AppTest {

    @Before
    public void playableSoundsAndFreshFileRoots() throws Exception {
        // Robolectric's MediaPlayer knows no media until told: every raw sound plays for a minute. Robolectric books
        // two next rounds for each round of a looping sound, so short sounds would flood the looper with the music.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // FileProvider keeps the file roots of the first test in a static cache; each test has its own folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it is opened with setAccessible and then read with
        // a null receiver.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The preferences and the database are opened once per process: each test opens its own application's.
        SettingsStore.instance = null;
        AppDatabase.instance = null;
    }

    /** Runs the main looper until done, giving Glide's and the app's own threads real time too. */
    public static void until(BooleanSupplier done) {
        // At most 200 rounds. Each round advances the looper by 50 ms of simulated time and parks
        // the test thread for 5 ms of real time, so the wait fails its assertion after 10 s
        // simulated and at least 1 s real.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(i < 200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            LockSupport.parkNanos(5_000_000);
        }
    }
}
