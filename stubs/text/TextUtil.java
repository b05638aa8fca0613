package text;

/** Stands in for the shrunk string helper that builds RecyclerView's position error message. */
public final class TextUtil {
    public static String concat(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }
}
