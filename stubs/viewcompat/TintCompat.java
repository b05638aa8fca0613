package viewcompat;

import java.util.WeakHashMap;

/** Stands in for AndroidX core's ViewCompat static view map (read as TintCompat.viewMap). */
public final class TintCompat {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
