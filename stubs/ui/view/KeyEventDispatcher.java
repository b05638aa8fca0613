package ui.view;

import android.view.KeyEvent;

/** Stands in for the AppCompat window callback that KeyEventListenerAdapter forwards key events to. */
public interface KeyEventDispatcher {
    boolean dispatchKeyEvent(KeyEvent keyEvent);
}
