package loading;

/** Stands in for the ads SDK request source TaskDispatcher.a_6 reads its loader from. */
public class LoaderHolder {
    public Object loader;
}
