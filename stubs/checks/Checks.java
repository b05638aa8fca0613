package checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics checks under the names the hub ComponentHandler calls. */
public final class Checks {
    public static void missing(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void notNull(Object value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
    }
}
