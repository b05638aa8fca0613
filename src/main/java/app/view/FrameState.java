package app.view;

/**
 * Volatile fields make each single write visible across threads. Compound updates are not atomic.
 */
public final class FrameState {
    public volatile float scale;
    public volatile float offset;
    public volatile int count;
}
