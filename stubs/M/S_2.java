package M;

import java.util.WeakHashMap;

/** Stands in for AndroidX core's ViewCompat static view map (read as S_2.a). */
public final class S_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
