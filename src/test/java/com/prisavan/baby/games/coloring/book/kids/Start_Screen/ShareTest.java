/*
 * Passes the quiz behind the share button and checks the chooser it starts. The chooser wraps a
 * plain-text ACTION_SEND whose text holds the Play Store link for this package. In English the
 * text starts with app_text_english and a Settings analytics event with share_app set to
 * share_link is logged. In Arabic the text starts with one of the share_list lines.
 */
package com.prisavan.baby.games.coloring.book.kids.Start_Screen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.prisavan.baby.games.coloring.book.kids.AppTest;
import com.prisavan.baby.games.coloring.book.kids.R;

import org.junit.Test;

import java.util.Arrays;


public class ShareTest extends AppTest {

    private static String sharedText(Start_Screen screen) {
        ParentalQuizTest.passQuiz(screen, screen.shareButton);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The trailing & shows that more query parameters follow the package id; on failure, the
        // text itself is the message.
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=" + screen.getPackageName() + "&"));
        return text;
    }

    @Test
    public void shareSendsTheEnglishTextWithTheStoreLink() {
        // Clears the recorded events so that index 0 is the share event.
        FirebaseAnalytics.events.clear();
        Start_Screen screen = StartScreenTest.start();
        assertTrue(sharedText(screen).startsWith(screen.getString(R.string.app_text_english)));
        assertEquals("Settings", FirebaseAnalytics.events.get(0).first);
        assertEquals("share_link", FirebaseAnalytics.events.get(0).second.getString("share_app"));
    }

    @Test
    public void inArabicTheTextComesFromTheShareList() {
        StartScreenTest.prefs().editor.putString("display_language", "ar").commit();
        Start_Screen screen = StartScreenTest.start();
        String text = sharedText(screen);
        String[] lines = screen.getResources().getStringArray(R.array.share_list);
        assertTrue(text, Arrays.stream(lines).anyMatch(text::startsWith));
    }
}
