package D2;

/** Stands in for Guava's Objects.equal (as Equivalence.equal). */
public final class Equivalence {
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
