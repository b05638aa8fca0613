/*
 * Carries a subject and a kind for later use; it has no behaviour of its own.
 */
package tasks;

/**
 * A posted step that acts on a subject (a drawing fragment whose tool list gets its background
 * through BackgroundTarget kinds 2 and 7).
 */
public final class PostedTask {
    public final Object subject;
    public final int kind;

    public PostedTask(Object subject, int kind) {
        this.subject = subject;
        this.kind = kind;
    }
}
