/*
 * Carries one touch point and its action type from the recording thread to the draining one.
 */
package app.view;

/**
 * Volatile fields make each single write visible across threads. Compound updates are not atomic.
 */
public final class TouchEvent {
    public volatile float x;
    public volatile float y;
    public volatile int type;
}
