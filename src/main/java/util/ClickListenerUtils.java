/*
 * Thin static wrappers. The two view helpers delegate to SharedMediaPlayerHolder, and columnIndex
 * delegates to Room's CursorUtil, so callers need no direct use of either.
 */
package util;

import android.database.Cursor;
import android.view.View;

import androidx.room.util.CursorUtil;

import app.proxy.SharedMediaPlayerHolder;

/**
 * Menu-icon feedback (press bounce, tap sound), and the column lookup the pack list reads its
 * rows with.
 */
public final class ClickListenerUtils {
    public static void playClickEffect(View view, int soundId) {
        SharedMediaPlayerHolder.playSound(view, soundId);
    }

    public static void animatePress(View view) {
        SharedMediaPlayerHolder.bounce(view);
    }

    /**
     * Throws IllegalArgumentException when the cursor has no such column, instead of returning -1.
     */
    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
