/*
 * Drives MyFCMService.onMessageReceived with hand-built topic messages and checks what each
 * message type does. "not_c" may post a reminder notification, "fe_st" stores feature flags,
 * "ch_av_re" stores the rating prompt settings, and the banner types store one JSON entry per
 * screen. setUp moves the default time zone so that local time is noon, creates the service and
 * takes the shared preferences and NotificationManager. tearDown puts the time zone back. The
 * helper methods build message bodies, backdate the last app open, and wait for exactly one posted
 * notification. The last test checks that a new token queues a topic subscription.
 */
package com.prisavan.baby.games.coloring.book.kids.Notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.prisavan.baby.games.coloring.book.kids.AppTest;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Coloring_Shape.Drawing_Coloring_Shape;
import com.prisavan.baby.games.coloring.book.kids.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import channels.ChannelFactory;
import database.AppDatabase;
import settings.SettingsStore;

/** FCM data messages from /topics/mkoala_api delivered to MyFCMService as the FCM client does. */
public class PushMessagesTest extends AppTest {
    /**
     * One hour in milliseconds, used to backdate the last-open and last-notification times.
     */
    private static final long HOUR = 3600_000L;
    /**
     * The key a reminder must name so that this app accepts it. Any other value is ignored.
     */
    private static final String ME = "com.prisavan.baby.games.coloring.book.kids";   // the app key
    private final TimeZone zone = TimeZone.getDefault();
    private MyFCMService service;
    private SharedPreferences prefs;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        // Local time is noon, inside the code's own 03:00-23:59 window.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Picks an offset that puts local time at noon. For example, if the UTC hour is 7 the zone
        // is GMT+5, and 7 + 5 = 12. The offset always stays between GMT-11 and GMT+12.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - utcHour)));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // create() runs the service's onCreate, so the service is ready to take messages.
        service = Robolectric.buildService(MyFCMService.class).create().get();
        // These are the same preferences the service reads and writes, so the test can seed them
        // and inspect them directly.
        prefs = SettingsStore.getInstance(service).preferences;
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * Builds the message data the way the client delivers it: the topic sender, a "type", and a
     * "map" holding the JSON body.
     */
    private void deliver(String type, String map) {
        Bundle data = new Bundle();
        data.putString("from", "/topics/mkoala_api");
        data.putString("type", type);
        data.putString("map", map);
        service.onMessageReceived(new RemoteMessage(data));
    }

    /**
     * Sends a "not_c" reminder with the given version list, hour range and link key. The "t" field
     * is always "x" here.
     */
    private void reminder(String versions, String hours, String link) {
        deliver("not_c", "{\"a_v\":\"" + versions + "\",\"n_t\":\"" + hours + "\",\"l_n\":[{\"l\":\"" + link + "\",\"t\":\"x\"}]}");
    }

    /**
     * Backdates last_open_app_time by the given number of milliseconds and commits it
     * synchronously, so the service sees the new value at once.
     */
    private void openedAgo(long ms) {
        prefs.edit().putLong("last_open_app_time", System.currentTimeMillis() - ms).commit();
    }

    /**
     * Posting may happen off the main thread, so this polls for up to 100 rounds of 50 ms of
     * looper time plus 50 ms of sleep. It then requires exactly one notification.
     */
    private Notification posted() {
        for (int i = 0; i < 100 && shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try { Thread.sleep(50); } catch (InterruptedException e) { break; }
        }
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    @Test
    public void reminderOpensTheLastPlayedScreen() {
        // Inserts a saved-game row directly, so that the reminder has a last played screen to
        // point to.
        AppDatabase.getInstance(service).database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO Level_Save_Game (activity_name, index_progress_details, status) VALUES ('drawing_animals_sea', 0, 0)");
        // 30 hours lies between the two limits the rules test blocks: less than a day and more
        // than three days.
        openedAgo(30 * HOUR);
        reminder("9.0", "0,23", ME);
        Notification n = posted();
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Drawing_Coloring_Shape.class.getName(), open.getComponent().getClassName());
        // The saved 'drawing_animals_sea' row must lead to id_activity 4 in the notification's
        // intent.
        assertEquals(4, open.getIntExtra("id_activity", 0));
        assertEquals(ChannelFactory.CHANNEL_ID, n.getChannelId());
        assertNotNull(n.getLargeIcon());                                   // the pack's picture
        // Posting a reminder records its time, and that time feeds the "less than a day" check in
        // the rules test.
        assertTrue(prefs.getLong("last_notification_time", 0) > 0);
    }

    @Test
    public void reminderWithoutSavedPicturesOpensSplash() {
        openedAgo(30 * HOUR);
        reminder("9.0", "0,23", ME);
        Intent open = shadowOf(posted().contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void reminderRulesEachBlockIt() {
        openedAgo(30 * HOUR);
        // The test expects a version list that contains "10.6" to block this build, while "9.0" on
        // its own lets the reminder through.
        reminder("9.0,10.6", "0,23", ME);  // this version gets none
        reminder("9.0", "20,23", ME);  // outside the hours window
        reminder("9.0", "0,23", "other.app");  // another app's key
        openedAgo(2 * HOUR);
        reminder("9.0", "0,23", ME);  // opened less than a day ago
        openedAgo(80 * HOUR);
        reminder("9.0", "0,23", ME);  // away more than three days
        openedAgo(30 * HOUR);
        prefs.edit().putLong("last_notification_time", System.currentTimeMillis() - 20 * HOUR).commit();
        reminder("9.0", "0,23", ME);  // a reminder less than a day ago
        // A notification channel only appears once a reminder is posted. An empty channel list
        // therefore shows that none of the six blocked reminders was posted.
        assertTrue(notifications.getNotificationChannels().isEmpty());
        prefs.edit().remove("last_open_app_time").remove("last_notification_time").commit();
        reminder("9.0", "0,23", ME);  // first run: only the time is kept
        assertTrue(notifications.getNotificationChannels().isEmpty());
        // On the first run nothing is posted, but the open time gets stored, so the next reminder
        // can be judged against it.
        assertTrue(prefs.getLong("last_open_app_time", 0) > 0);
        openedAgo(30 * HOUR);
        reminder("9.0", "0,23", ME);
        // With both times reset to valid values, the same reminder now posts and its channel is
        // created.
        assertFalse(notifications.getNotificationChannels().isEmpty());
    }

    @Test
    public void featureFlagsBecomePrefs() {
        // Entries with no "f_s" value are dropped and not stored as empty values.
        deliver("fe_st", "[{\"f_n\":\"f_r_a\",\"f_s\":\"true\"},{\"f_n\":\"skipped\"}]");
        assertEquals("true", prefs.getString("f_r_a", null));
        assertFalse(prefs.contains("skipped"));
    }

    @Test
    public void ratingConfigStoresPromptAndMatchingRule() {
        // Of the two "l_a_r" rules, only the "en" one matches Robolectric's default English
        // locale, so its "a" of 5 is stored, not the 9 from the "fr" rule.
        deliver("ch_av_re", "{\"a_v\":\"9.0\",\"f_r_m\":\"Rate us\",\"f_r_t\":\"stars\",\"l_a_r\":["
                + "{\"f\":\"x\",\"l\":\"fr\",\"s\":\"35\",\"a\":\"9\"},{\"f\":\"x\",\"l\":\"en\",\"s\":\"35\",\"a\":\"5\"}]}");
        assertEquals("Rate us", prefs.getString("f_r_m", null));
        assertEquals("stars", prefs.getString("f_r_type", null));
        assertEquals(5, prefs.getInt("ads_day_mInterstitialAd_count_max_to_review", 0));
        assertTrue(prefs.getBoolean("rete_show", false));
    }

    @Test
    public void ratingRules() {
        TelephonyManager phone = (TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setNetworkCountryIso("de");
        // A message that names "10.6" is ignored as a whole, so even f_r_type stays unset.
        deliver("ch_av_re", "{\"a_v\":\"10.6\",\"f_r_m\":\"m\",\"f_r_t\":\"face\"}");     // this version: ignored
        assertFalse(prefs.contains("f_r_type"));
        // A country rule for "de", which matches the shadowed network country, turns rete_show
        // off. This message has no "f_r_m", so the stored prompt text is removed.
        deliver("ch_av_re", "{\"f_r_t\":\"face\",\"l_a_r\":[{\"f\":\"all\",\"c\":\"de\",\"a\":\"3\"}]}");
        assertFalse(prefs.getBoolean("rete_show", true));                                  // country turns it off
        assertFalse(prefs.contains("f_r_m"));                                              // no message clears it
        // Neither rule matches the "fr" or "it" language, so the last rule's "a" of 7 is used and
        // the prompt is shown. f_r_type keeps "face" from the earlier message.
        deliver("ch_av_re", "{\"l_a_r\":[{\"f\":\"x\",\"l\":\"fr\",\"s\":\"1\"},{\"f\":\"x\",\"l\":\"it\",\"a\":\"7\"}]}");
        assertEquals(7, prefs.getInt("ads_day_mInterstitialAd_count_max_to_review", 0)); // none match: last one
        assertTrue(prefs.getBoolean("rete_show", false));
        assertEquals("face", prefs.getString("f_r_type", null));
    }

    @Test
    public void bannerConfigsStoredPerScreen() {
        deliver("AdBanner_Info", "{\"activity_name\":\"Main_Activity\",\"status\":false,\"ad_units\":\"unit\"}");
        deliver("AdBanner_Info_Internal", "{\"activity_name\":\"array\",\"id\":3,\"ads_url\":\"a.png\"}");
        assertTrue(prefs.getString("AdBanner_Info_Main_Activity", "").contains("\"ad_units\":\"unit\""));
        assertTrue(prefs.getString("AdBanner_Info_Internal_array", "").contains("\"ads_url\":\"a.png\""));
    }

    @Test
    public void newTokenSubscribesToTheTopic() {
        // Starts FirebaseApp through its init provider. The next line confirms that it was set up
        // with the test project id.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);   // as Android starts it with the process
        assertEquals("no-real-project", FirebaseApp.getInstance().getOptions().getProjectId());
        service.onNewToken("token");
        // No Play services here: the client keeps the subscription queued and its task stays pending.
        SharedPreferences queue = service.getSharedPreferences("com.google.android.gms.appid", 0);
        // The queue is written asynchronously, so this polls for up to 100 rounds of 50 ms.
        for (int i = 0; i < 100 && !queue.contains("topic_operation_queue"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { break; }
        }
        // The exact queued entry for the mkoala_api topic that the client stores while the
        // subscription waits.
        assertEquals("S!mkoala_api,", queue.getString("topic_operation_queue", null));
        // Clears FirebaseApp so that later tests in this JVM do not find this test's instance.
        FirebaseApp.clearInstancesForTest();
    }
}
