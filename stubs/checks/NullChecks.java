package checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics null checks under the names the pixel-art screen (compiled from Kotlin) calls. */
public final class NullChecks {
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
