package app.ads;

/**
 * Each array holds exactly one id, so index 0 is the only position.
 */
public abstract class ResourceIds {
    public static final int[] styleIds = {
            2130969182
    };
    public static final int[] layoutIds = {
            2130969880
    };
}
