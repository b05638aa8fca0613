/*
 * Tests Start_Screen and holds helpers that the other screen tests share. prefs gives the
 * SettingsStore of the Robolectric application, start builds a set-up screen, and music installs a
 * looping, playing player in SoundPlayerBase. The tests cover the hand-on to Main_Activity, the
 * daily interstitial reset, when the reward and rate buttons show, and the house-ad rows built
 * from the cache or from the web service.
 */
package com.prisavan.baby.games.coloring.book.kids.Start_Screen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.prisavan.baby.games.coloring.book.kids.AppTest;
import com.prisavan.baby.games.coloring.book.kids.Main_Activity;
import com.prisavan.baby.games.coloring.book.kids.R;
import com.prisavan.baby.games.coloring.book.kids.webservice.ApiClient;
import com.prisavan.baby.games.coloring.book.kids.webservice.WebServiceTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import ad.config.ConfigList;
import app.media.SoundPlayerBase;
import settings.SettingsStore;

public class StartScreenTest extends AppTest {

    static SettingsStore prefs() {
        return SettingsStore.getInstance(RuntimeEnvironment.getApplication());
    }

    static Start_Screen start() {
        // setup takes the activity through create, start and resume, so each call gives a fresh
        // screen over the same saved settings.
        return Robolectric.buildActivity(Start_Screen.class).setup().get();
    }

    // The looping background music, playing.
    public static MediaPlayer music() {
        // The player is created and started here rather than by the screen, so tests can check
        // whether screen actions pause or resume it.
        SoundPlayerBase.soundEnabled = true;
        SoundPlayerBase.mediaPlayer = MediaPlayer.create(RuntimeEnvironment.getApplication(), R.raw.background_music);
        SoundPlayerBase.mediaPlayer.setLooping(true);
        SoundPlayerBase.mediaPlayer.start();
        return SoundPlayerBase.mediaPlayer;
    }

    private static List<Integer> rows(Start_Screen screen) {
        List<Integer> sizes = new ArrayList<>();
        // Each entry of list is one ConfigList row, and its item count is the number of ads in
        // that row.
        for (Object row : screen.list) sizes.add(((ConfigList) row).items.size());
        return sizes;
    }

    @Before
    public void fresh() {
        // Clearing the singleton keeps ApiClient.getInstance from handing back a client made for
        // another test's server URL.
        ApiClient.instance = null;
    }

    @After
    public void silence() {
        SoundPlayerBase.mediaPlayer = null;
    }

    @Test
    public void tapToPlayOpensTheMenuAndKeepsTheMusic() {
        MediaPlayer music = music();
        ActivityController<Start_Screen> controller = Robolectric.buildActivity(Start_Screen.class).setup();
        Start_Screen screen = controller.get();
        screen.playButton.performClick();
        assertEquals(Main_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Pausing and stopping the finished screen must leave the music playing.
        controller.pause().stop();
        assertTrue(music.isPlaying());
    }

    @Test
    public void aNewDayResetsTheInterstitialCount() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // A fresh install with a raised count starts on one day (UTC-12), then on the next (UTC+12).
            prefs().editor.putInt("ads_day_mInterstitialAd_count", 7).commit();
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
            start();
            // Raised again because the first start may already have reset the count.
            SettingsStore.setInt(7, "ads_day_mInterstitialAd_count");
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-12"));
            start();
            // UTC+12 is 24 hours ahead of UTC-12, so the day of month differs. The count therefore
            // drops to 0, and ads_day_date takes today's day in the current zone.
            assertEquals(0, SettingsStore.preferences.getInt("ads_day_mInterstitialAd_count", -1));
            assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), SettingsStore.preferences.getInt("ads_day_date", 0));
            SettingsStore.setInt(3, "ads_day_mInterstitialAd_count");
            start();
            assertEquals(3, SettingsStore.preferences.getInt("ads_day_mInterstitialAd_count", -1));
        } finally {
            // Restores the zone so that later tests do not run at UTC+12.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void rewardShowsWhenAskedForNotYetRatedAndOnline() {
        assertEquals(View.GONE, start().rewardButton.getVisibility());
        prefs().editor.putString("f_r_a", "true").commit();
        Start_Screen screen = start();
        assertEquals(View.VISIBLE, screen.rewardButton.getVisibility());
        assertEquals(View.VISIBLE, screen.rateButton.getVisibility());
        SettingsStore.setInt(1, "rete_set");
        // rete_set 1 marks the app as rated, which hides the reward button again.
        assertEquals(View.GONE, start().rewardButton.getVisibility());
        SettingsStore.setInt(0, "rete_set");
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, both reward and rate are hidden even though f_r_a is true and
        // rete_set is 0.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        screen = start();
        assertEquals(View.GONE, screen.rewardButton.getVisibility());
        assertEquals(View.GONE, screen.rateButton.getVisibility());
    }

    @Test
    public void cachedHouseAdsFillRowsOfFourAndAnAdOpensItsLink() {
        StringBuilder json = new StringBuilder("[");
        // Builds ten ads with ids 1 to 10, store links ending ad1 to ad10, and a bundled drawable
        // as the image.
        for (int i = 1; i <= 10; i++) {
            json.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"ads_url\":\"market://details?id=ad")
                    .append(i).append("\",\"ads_size\":\"android.resource://com.prisavan.baby.games.coloring.book.kids/drawable/menu_drawing_pixel\"}");
        }
        prefs().editor.putString("AdBanner_Info_Internal_array", json.append("]").toString()).commit();
        Start_Screen screen = start();
        // Ten ads in rows of four give 4, 4 and 2.
        assertEquals(List.of(4, 4, 2), rows(screen));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup row = (ViewGroup) screen.mAdRecycler.getChildAt(2);
        // The last row holds ads 9 and 10, so its third slot is hidden and its second opens ad10.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.ads_image_3).getVisibility());
        row.findViewById(R.id.ads_image_2).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://details?id=ad10", open.getDataString());
    }

    @Test
    public void withoutACacheTheAdsComeFromTheWebServiceAndAreCached() throws Exception {
        WebServiceTest.startServer();
        try {
            Start_Screen screen = start();
            // Polls up to 100 × 50 ms and idles the main looper each round so that results
            // delivered there reach list.
            for (int i = 0; i < 100 && screen.list.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The server sends six ads, which make rows of 4 and 2 and so two recycler children.
            assertEquals(List.of(4, 2), rows(screen));
            // The fetched list is cached under the key that the previous test preloads.
            assertTrue(SettingsStore.preferences.getString("AdBanner_Info_Internal_array", "0").contains("house_6"));
            assertEquals(2, screen.mAdRecycler.getChildCount());
        } finally {
            WebServiceTest.stopServer();
        }
    }
}
