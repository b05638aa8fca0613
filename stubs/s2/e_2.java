package s2;

/** Stands in for Play services' availability singleton (e_2.d) TaskDispatcher kind 20 keeps. */
public class e_2 {
    public static final e_2 d = new e_2();
}
