package J0;

/** Stands in for the ads SDK request source TaskDispatcher.a_6 reads its loader (x) from. */
public class i_2 {
    public Object x;
}
