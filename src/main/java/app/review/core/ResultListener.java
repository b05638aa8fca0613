/*
 * Listener told of progress as a percent and, separately, of completion.
 */
package app.review.core;

public interface ResultListener {

    void onComplete();

    void onProgress(int progressPercent);
}
