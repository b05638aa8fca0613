/*
 * Single-method callback handed the Result of a finished operation.
 */
package app.review.core;

import com.google.android.gms.common.api.Result;

public interface ResultCallback {
    void onResult(Result result);
}
