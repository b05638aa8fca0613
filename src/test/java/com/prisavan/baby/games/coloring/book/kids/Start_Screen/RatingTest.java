/*
 * Tests the rating prompt that the start screen opens after the reward button and a passed quiz.
 * f_r_a is set to true before each test so that the button shows. The saved f_r_type picks the
 * dialog: unset or face gives RatingDialog, stars gives RateUsDialog, messages gives
 * FeedbackDialog, and random gives one of those. A top answer opens the store link and a lower one
 * asks for feedback in an AlertDialog. Every answer, later included, stores rete_set 1.
 */
package com.prisavan.baby.games.coloring.book.kids.Start_Screen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prisavan.baby.games.coloring.book.kids.AppTest;
import com.prisavan.baby.games.coloring.book.kids.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.dialog.FeedbackDialog;
import app.dialog.RateUsDialog;
import app.dialog.RatingDialog;
import settings.SettingsStore;

public class RatingTest extends AppTest {
    private Start_Screen screen;

    @Before
    public void askedForARating() {
        StartScreenTest.prefs().editor.putString("f_r_a", "true").commit();
    }

    // Opens the rating prompt as the user does: reward, then the quiz.
    private Dialog prompt(String type) {
        // With null, f_r_type is left unset, which in these tests brings up RatingDialog.
        if (type != null) SettingsStore.setString("f_r_type", type);
        screen = StartScreenTest.start();
        ParentalQuizTest.passQuiz(screen, screen.rewardButton);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private void assertRated() {
        // As StartScreenTest shows, rete_set 1 also hides the reward button on the next start.
        assertEquals(1, SettingsStore.preferences.getInt("rete_set", 0));
    }

    private void assertOpened(String link) {
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link + screen.getPackageName(), view.getDataString());
    }

    @Test
    public void bestFaceRunsTheReviewWhichFallsBackToTheStore() {
        RatingDialog dialog = (RatingDialog) prompt(null);
        // firstStar is the top face; confirming it runs the review, which here ends in the store
        // link.
        dialog.firstStar.performClick();
        dialog.confirmView.performClick();
        assertFalse(dialog.isShowing());
        assertRated();
        assertOpened("market://details?id=");
    }

    @Test
    public void anotherFaceAsksForFeedback() {
        RatingDialog dialog = (RatingDialog) prompt("face");
        dialog.thirdStar.performClick();
        dialog.confirmView.performClick();
        AlertDialog feedback = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.feedback_prompt),
                ((TextView) feedback.findViewById(android.R.id.message)).getText().toString());
        feedback.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(feedback.isShowing());
        assertFalse(dialog.isShowing());
        assertRated();
    }

    @Test
    public void fullStarsOpenTheStore() {
        RateUsDialog dialog = (RateUsDialog) prompt("stars");
        // The rating is set only after 1100 ms of main-looper time have passed since the dialog
        // opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(5f);
        dialog.findViewById(R.id.rate_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertRated();
        assertOpened("market://details?id=");
    }

    @Test
    public void fewerStarsAskForFeedback() {
        RateUsDialog dialog = (RateUsDialog) prompt("stars");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(3f);
        // Below five stars, the rating change alone closes the dialog and brings up feedback, with
        // no confirm tap.
        assertFalse(dialog.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertRated();
    }

    @Test
    public void messagesShowTheSetTextAndRateRunsTheReview() {
        SettingsStore.setString("f_r_m", "Do you like it?");
        FeedbackDialog dialog = (FeedbackDialog) prompt("messages");
        assertEquals("Do you like it?", dialog.messageView.getText().toString());
        dialog.findViewById(R.id.rate_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertRated();
        assertOpened("market://details?id=");
    }

    @Test
    public void laterSavesTheAnswerAndRandomPicksOneOfTheThree() {
        Dialog dialog = prompt("random");
        assertTrue(dialog instanceof RatingDialog || dialog instanceof FeedbackDialog || dialog instanceof RateUsDialog);
        // rate_cancel is the later choice, and it still stores rete_set 1.
        dialog.findViewById(R.id.rate_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertRated();
    }

    @Test
    public void thePromptWaitsForTheDaysInterstitials() {
        SettingsStore.setInt(2, "ads_day_mInterstitialAd_count_max_to_review");
        SettingsStore.setInt(1, "ads_day_mInterstitialAd_count");
        // With one interstitial out of a threshold of two, the prompt is held back and another
        // dialog shows.
        assertFalse(prompt(null) instanceof RatingDialog);
        SettingsStore.setInt(2, "ads_day_mInterstitialAd_count");
        // On the same screen, passing the quiz again shows the prompt at two of two, so the count
        // is read at each reward tap.
        ParentalQuizTest.passQuiz(screen, screen.rewardButton);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
    }
}
