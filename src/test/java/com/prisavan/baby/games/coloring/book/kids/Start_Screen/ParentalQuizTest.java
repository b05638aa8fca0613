/*
 * Tests the addition quiz that guards the start screen's settings and share buttons. A right
 * answer dismisses it and starts Settings. A wrong one keeps it open with a fresh question. Its
 * close image dismisses it and resumes the music it paused. Other tests use passQuiz to get past
 * it.
 */
package com.prisavan.baby.games.coloring.book.kids.Start_Screen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import com.prisavan.baby.games.coloring.book.kids.AppTest;
import com.prisavan.baby.games.coloring.book.kids.Settings;

import org.junit.After;
import org.junit.Test;

import app.dialog.MathQuizDialog;
import app.media.SoundPlayerBase;

public class ParentalQuizTest extends AppTest {

    // The choice that holds the sum, or one that does not.
    static TextView choice(MathQuizDialog quiz, boolean right) {
        // Compares each choice's text with answerValue written as a decimal and returns the first
        // that matches, or with right false the first that does not.
        for (TextView view : new TextView[]{quiz.choiceA, quiz.choiceB, quiz.choiceC}) {
            if (view.getText().toString().equals(String.valueOf(quiz.answerValue)) == right) return view;
        }
        // Reached when no choice shows the sum, or when all three show it and a wrong one was
        // asked for.
        throw new AssertionError("no such choice");
    }

    // Taps the button, then answers the quiz it opens.
    public static void passQuiz(Start_Screen screen, android.view.View button) {
        button.performClick();
        assertTrue(screen.optionsDialog.isShowing());
        choice(screen.optionsDialog, true).performClick();
    }

    @Test
    public void aRightAnswerOpensSettings() {
        Start_Screen screen = StartScreenTest.start();
        screen.settingsButton.performClick();
        MathQuizDialog quiz = screen.optionsDialog;
        assertTrue(quiz.isShowing());
        assertTrue(quiz.questionView.getText().toString().matches("\\d+\\+\\d+=\\?"));
        choice(quiz, true).performClick();
        assertFalse(quiz.isShowing());
        assertEquals(Settings.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @After
    public void silence() {
        // Drops the static player that music() installed so that it cannot carry into the next
        // test.
        SoundPlayerBase.mediaPlayer = null;
    }

    @Test
    public void aWrongAnswerAsksAgainAndCloseResumesTheMusic() {
        MediaPlayer music = StartScreenTest.music();
        Start_Screen screen = StartScreenTest.start();
        screen.shareButton.performClick();
        MathQuizDialog quiz = screen.optionsDialog;
        // Opening the quiz has paused the background music.
        assertFalse(music.isPlaying());
        // Blanking the question lets the pattern check below prove that a new question was
        // written.
        quiz.questionView.setText("");
        choice(quiz, false).performClick();
        assertTrue(quiz.isShowing());
        assertTrue(quiz.questionView.getText().toString().matches("\\d+\\+\\d+=\\?"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        quiz.imageView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(quiz.isShowing());
        assertTrue(music.isPlaying());
    }
}
