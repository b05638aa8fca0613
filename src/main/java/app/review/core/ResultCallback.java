package app.review.core;

import common.Result;

/**
 * Single-method callback that receives one Result and can be a lambda target.
 */
public interface ResultCallback {
    void onResult(Result result);
}
