/*
 * Process-wide singleton that exposes one ApiExceptionMapper through INSTANCE, created when the
 * class first loads.
 */
package app.review.core;

import android.os.Looper;

import review.ApiExceptionMapper;

public final class MainHandlerHolder {
    public final ApiExceptionMapper exceptionMapper;

    public MainHandlerHolder(ApiExceptionMapper exceptionMapper, Looper looper) {
        this.exceptionMapper = exceptionMapper;
    }

    public static final MainHandlerHolder INSTANCE = new MainHandlerHolder(new ApiExceptionMapper(16), Looper.getMainLooper());

}
