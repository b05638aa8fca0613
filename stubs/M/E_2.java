package M;

import android.view.View;

/** Stands in for AndroidX core's ViewCompat.requestApplyInsets (as E_2.c). */
public final class E_2 {
    public static void c(View view) {
        view.requestApplyInsets();
    }
}
