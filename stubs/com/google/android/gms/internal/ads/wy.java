// Stand-in for Google Mobile Ads' future callback (success, failure).
package com.google.android.gms.internal.ads;

/**
 * Implementers name the pair either i/z or onResultReady/reportError; i and z reach the other pair,
 * so either form may be overridden.
 */
public interface wy {
    default void i(Object result) {
        onResultReady(result);
    }

    default void z(Throwable error) {
        reportError(error);
    }

    default void onResultReady(Object result) {
    }

    default void reportError(Throwable error) {
    }
}
