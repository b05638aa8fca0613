/*
 * Tests the Settings screen. It covers the tap-sound and music switches, volume, and the privacy
 * and back buttons. It also covers restarts after a language change, with RTL layout for Arabic,
 * and the two share choices. @Before resets the static sound state and makes sure the
 * SettingsStore singleton exists, so its static preferences can be read. The helpers open Settings
 * with an optional intent, find an unnamed choice by its label text, and take the intent that a
 * chooser wraps. DeviceEnvironment changes Robolectric's public-directory behaviour so the shared
 * APK copy is written as a plain file.
 */
package com.prisavan.baby.games.coloring.book.kids;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisavan.baby.games.coloring.book.kids.Start_Screen.ParentalQuizTest;
import com.prisavan.baby.games.coloring.book.kids.Start_Screen.StartScreenTest;
import com.prisavan.baby.games.coloring.book.kids.Start_Screen.Start_Screen;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;

import app.ads.ShareAppListener;
import app.media.SoundPlayerBase;
import app.proxy.SharedMediaPlayerHolder;
import settings.SettingsStore;

/**
 * Each test builds fresh activities, but the state it checks is static and shared across the JVM.
 */
public class SettingsTest extends AppTest {

    @Before
    public void fresh() {
        // An earlier step or test may have turned sound off or left a player behind, so both are
        // reset here.
        SoundPlayerBase.soundEnabled = true;
        SoundPlayerBase.mediaPlayer = null;
        SettingsStore.getInstance(RuntimeEnvironment.getApplication());
    }

    private static Settings open(Intent intent) {
        return Robolectric.buildActivity(Settings.class, intent).setup().get();
    }

    // The choice whose label reads the given text (share link, share file have no id).
    private static View labelled(View view, String text) {
        // A match returns the label's parent, which is the clickable row. The search is
        // depth-first and returns the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (View) view.getParent();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = labelled(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Intent sent(Settings settings) {
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Fails unless the last started activity is a chooser, then returns the intent the chooser
        // wraps.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void settingsFromTheQuizSetTheSoundsAndGoBack() throws Exception {
        Start_Screen screen = Robolectric.buildActivity(Start_Screen.class).setup().get();
        // Settings is reached only through the parental quiz, and passing it starts the Settings
        // intent used on the next line.
        ParentalQuizTest.passQuiz(screen, screen.settingsButton);
        Settings settings = open(shadowOf(screen).getNextStartedActivity());

        settings.tapSoundOffButton.performClick();
        assertFalse(SettingsStore.preferences.getBoolean("tap_sound", true));
        // The off button updates both the saved preference and the live flag that the tap player
        // reads.
        assertFalse(SharedMediaPlayerHolder.tapSoundEnabled);
        settings.tapSoundOnButton.performClick();
        assertTrue(SharedMediaPlayerHolder.tapSoundEnabled);

        settings.soundOffLayout.performClick();
        assertFalse(SettingsStore.preferences.getBoolean("sound_background", true));
        settings.soundOnLayout.performClick();
        assertTrue(SettingsStore.preferences.getBoolean("sound_background", false));
        // Waits for the executor so that the music started by turning sound on exists before it is
        // read.
        SoundPlayerBase.executor.submit(() -> { }).get();
        MediaPlayer music = SoundPlayerBase.mediaPlayer;
        assertTrue(music.isPlaying());

        // Full progress on the bar gives a player volume of 1.0. The test expects
        // SoundPlayerBase.volume to become 69.
        settings.volumeSeekBar.setProgress(settings.volumeSeekBar.getMax());
        assertEquals(1f, shadowOf(music).getLeftVolume(), 0.01f);
        assertEquals(69, SoundPlayerBase.volume);
        // Turning music off releases the player and clears the static field.
        settings.soundOffLayout.performClick();
        assertNull(SoundPlayerBase.mediaPlayer);
        // Puts back the flag that the off choice cleared, so the rest of the test runs with sound
        // enabled.
        SoundPlayerBase.soundEnabled = true;

        settings.privacyPolicyButton.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).getNextStartedActivity().getAction());
        settings.backButton.performClick();
        assertTrue(settings.isFinishing());

        SoundPlayerBase.volume = 40;
        // A freshly opened screen still shows 69 although the static field now holds 40, so the
        // seek bar does not take its start value from SoundPlayerBase.volume.
        assertEquals(69, open(null).volumeSeekBar.getProgress());
    }

    @Test
    public void arabicRestartsTheScreenRightToLeftSpanishLeftToRight() {
        Settings settings = open(null);
        assertEquals(View.LAYOUT_DIRECTION_LTR, settings.findViewById(R.id.satinilk).getLayoutDirection());
        // Choosing a language saves it, sets Static_Int_All.languageCode, and finishes the screen
        // so that it can start again.
        settings.arabicLayout.performClick();
        assertEquals("ar", SettingsStore.preferences.getString("display_language", null));
        assertEquals("ar", Static_Int_All.languageCode);
        assertTrue(settings.isFinishing());
        // The restarted screen is built from the intent the old one started, and it lays out right
        // to left.
        Settings arabic = open(shadowOf(settings).getNextStartedActivity());
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.findViewById(R.id.satinilk).getLayoutDirection());

        arabic.spanishLayout.performClick();
        assertEquals("es", SettingsStore.preferences.getString("display_language", null));
        assertEquals("es", Static_Int_All.languageCode);
        assertTrue(arabic.isFinishing());
        Settings spanish = open(shadowOf(arabic).getNextStartedActivity());
        assertEquals(View.LAYOUT_DIRECTION_LTR, spanish.findViewById(R.id.satinilk).getLayoutDirection());
    }

    @Test
    public void aLanguageRestartKeepsTheMusicPlaying() {
        MediaPlayer music = StartScreenTest.music();
        ActivityController<Settings> old = Robolectric.buildActivity(Settings.class).setup();
        old.get().englishLayout.performClick();
        // As on a device: the old screen pauses, the new one starts, then the old one stops.
        old.pause();
        open(shadowOf(old.get()).getNextStartedActivity());
        old.stop().destroy();
        assertTrue(music.isPlaying());
    }

    @Test
    public void shareLinkSendsTheTextWithBothStoreLinks() {
        Settings settings = open(null);
        // The share-link choice has no id, so it is found through its label text.
        labelled(settings.findViewById(R.id.satinilk), settings.getString(R.string.share_link)).performClick();
        String text = sent(settings).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(settings.getString(R.string.txt_share_link_2)));
        // The Play link must be followed by "&", so the package name cannot appear there as a
        // prefix of a longer id.
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=" + settings.getPackageName() + "&"));
        assertTrue(text, text.contains("galaxystore.samsung.com/detail/" + settings.getPackageName()));
    }

    // Robolectric creates the folder a public path names; a device does not, so the apk path stays a file.
    @Implements(Environment.class)
    public static class DeviceEnvironment extends ShadowEnvironment {
        @Implementation
        protected static File getExternalStoragePublicDirectory(String type) {
            // Creates only the "external-files" parent folder. The subfolder named by type is not
            // created, so the APK copy lands as a plain file.
            return new File(RuntimeEnvironment.getTempDirectory().createIfNotExists("external-files").toFile(), type);
        }
    }

    @Test
    @Config(shadows = DeviceEnvironment.class)
    public void shareFileAsksForStorageThenCopiesAndSharesTheApp() {
        Settings settings = open(null);
        labelled(settings.findViewById(R.id.satinilk), settings.getString(R.string.share_file)).performClick();
        // The first tap only asks for WRITE_EXTERNAL_STORAGE and copies nothing yet.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(settings).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Request code 10 and result 0, which is PERMISSION_GRANTED, replay the system's answer,
        // and that answer triggers the copy.
        settings.onRequestPermissionsResult(10, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        assertTrue(settings.apkFile.isFile());
        // Robolectric's own scanner shadow records the path but never calls back, so the next line
        // calls the listener by hand.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(settings.apkFile.toString()));
        new ShareAppListener(settings).onScanCompleted(settings.apkFile.toString(), Uri.fromFile(settings.apkFile));
        Intent send = sent(settings);
        // The APK is sent as a file stream with the package-archive MIME type, pointing to the
        // copied file.
        assertEquals("application/vnd.android.package-archive", send.getType());
        assertEquals(Uri.fromFile(settings.apkFile), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
