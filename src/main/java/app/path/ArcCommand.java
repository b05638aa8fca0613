/*
 * Wraps one ArcParams so an arc can sit in a segment list as a single object.
 */
package app.path;

/**
 * The arc segment of a PathBuilder, kept in its segment list beside the lines.
 */
public final class ArcCommand {
    public final ArcParams params;

    public ArcCommand(ArcParams params) {
        this.params = params;
    }
}
