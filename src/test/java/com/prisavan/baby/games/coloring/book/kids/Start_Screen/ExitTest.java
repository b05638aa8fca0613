/*
 * Back on the start screen shows the exit NativeAdDialog. Its close button only dismisses it. Its
 * next button dismisses it, finishes the screen and exits the process with status 0.
 */
package com.prisavan.baby.games.coloring.book.kids.Start_Screen;

import static org.junit.Assert.*;

import com.prisavan.baby.games.coloring.book.kids.AppTest;

import org.junit.Test;

import java.security.Permission;

import app.dialog.NativeAdDialog;

public class ExitTest extends AppTest {

    @Test
    @SuppressWarnings("removal")
    public void backAsksToLeaveStayDismissesLeaveCloses() {
        Start_Screen screen = StartScreenTest.start();
        screen.getOnBackPressedDispatcher().onBackPressed();
        NativeAdDialog exit = screen.exitDialog;
        assertTrue(exit.isShowing());
        exit.closeButton.performClick();
        assertFalse(exit.isShowing());
        assertFalse(screen.isFinishing());

        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(exit.isShowing());
        // "leave" ends the process: catch that here instead.
        System.setSecurityManager(new SecurityManager() {
            // Permits every other check, including the reset to null in the finally block, so that
            // only System.exit becomes an exception.
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            exit.nextButton.performClick();
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // The exit throws out of the click handler, so these checks prove that dismissing and
        // finishing happen before the exit call.
        assertFalse(exit.isShowing());
        assertTrue(screen.isFinishing());
    }
}
