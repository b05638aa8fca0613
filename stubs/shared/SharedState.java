package shared;

/** Stands in for a static the shrunk build reads and discards in Drawing_Sky; it holds nothing. */
public final class SharedState {
    public static Object value;
}
