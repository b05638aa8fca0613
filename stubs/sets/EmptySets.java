package sets;

import java.util.Collections;
import java.util.Set;

/** Stands in for Kotlin's EmptySet. */
public final class EmptySets {
    public static final Set EMPTY = Collections.emptySet();
}
