/*
 * Runs SplashActivity with a saved display language of es and tap sound off. It checks that the
 * splash shows the app name and copies both choices into the shared static fields. It then checks
 * that the splash starts Start_Screen and finishes itself.
 */
package com.prisavan.baby.games.coloring.book.kids;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisavan.baby.games.coloring.book.kids.Start_Screen.Start_Screen;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import app.proxy.SharedMediaPlayerHolder;
import settings.SettingsStore;

public class StartTest extends AppTest {

    @Test
    public void splashLoadsTheSavedChoicesAndHandsOnToTheStartScreen() throws Exception {
        // Any value but es works here, so the wait below can tell when the saved language has been
        // applied.
        Static_Int_All.languageCode = "default";
        SettingsStore.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).editor
                .putString("display_language", "es").putBoolean("tap_sound", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), ((TextView) layout.getChildAt(0)).getText().toString());
        // Waits up to 100 × 20 ms, about two seconds, using real sleeps without idling the main
        // looper.
        for (int i = 0; i < 100 && !"es".equals(Static_Int_All.languageCode); i++) Thread.sleep(20);
        assertEquals("es", Static_Int_All.languageCode);
        assertFalse(SharedMediaPlayerHolder.tapSoundEnabled);
        // Puts the shared static back so that later tests run with tap sounds on.
        SharedMediaPlayerHolder.tapSoundEnabled = true;

        // Two seconds of main-looper time are not enough for the hand-off, but two more are, so
        // the delay lies between two and four seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Start_Screen.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
