package app.extras;

/** Stands in for CreationExtras.Empty. */
public final class Extras extends BaseExtras {
    public static final Extras EMPTY = new Extras();
}
