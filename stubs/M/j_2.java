package M;

import android.view.KeyEvent;

/** Stands in for AndroidX core's KeyEventDispatcher.Component (superDispatchKeyEvent as b). */
public interface j_2 {
    boolean b(KeyEvent keyEvent);
}
