package compat;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/** Stands in for AndroidX core's ViewCompat: its static view map and setBackgroundTintList (as setBackgroundTint). */
public final class TintCompat {
    public static final WeakHashMap infoMap = new WeakHashMap();

    public static void setBackgroundTint(View view, ColorStateList tint) {
        ViewCompat.setBackgroundTintList(view, tint);
    }
}
