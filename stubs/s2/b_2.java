package s2;

/** Stands in for Play services' ConnectionResult handed to TaskDispatcher.o0. */
public class b_2 {
}
