package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** Stands in for AppCompat's CascadingMenuPopup (its handler, showing popups and close flag). */
public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList popups = new ArrayList();
    public boolean shouldCloseImmediately;
}
