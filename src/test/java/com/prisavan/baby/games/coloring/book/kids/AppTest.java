package com.prisavan.baby.games.coloring.book.kids;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.Map;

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
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
